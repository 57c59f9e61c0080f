/*
 * Checks the account classes directly rather than through the menu: credit-limit refusal for all
 * three types, when interest is added on payment, and the last-chance rate and limit rules. Each
 * test builds new accounts, so no state carries between them.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CreditAccountTest {
	
	@Test
	public void chargeIsRefusedPastTheCreditLimit() throws Exception{
		CreditAccount[] accounts = new CreditAccount[]{
			new StandardCreditAccount(0),
			new GoldCreditAccount(1),
			new LastChanceCreditAccount(2)
		};
		
		for(CreditAccount account : accounts){
			// Gold cashback leaves the balance below the limit here, so the overshoot below is
			// computed from the actual balance.
			account.charge(account.getCreditLimit());
			double balance = account.getBalance();
			
			try{
				account.charge(account.getCreditLimit() - balance + 0.01);
				fail(account + " was charged past its credit limit");
			}catch(Exception e){
				// A refused charge must throw and leave the balance untouched.
				assertEquals(balance, account.getBalance(), 0.001);
			}
		}
	}
	
	@Test
	public void interestOnlyWhenThePaymentIsLessThanTheBalance() throws Exception{
		CreditAccount standard = new StandardCreditAccount(0);
		standard.charge(1000);
		standard.makePayment(100);
		assertEquals(912.5, standard.getBalance(), 0.001);
		// Paying the whole balance adds no interest.
		standard.makePayment(912.5);
		assertEquals(0, standard.getBalance(), 0.001);
		
		CreditAccount gold = new GoldCreditAccount(1);
		gold.charge(1000);
		assertEquals(980, gold.getBalance(), 0.001);
		gold.makePayment(100);
		// 980 - 100 = 880 plus 8.17 interest.
		assertEquals(888.17, gold.getBalance(), 0.001);
		gold.makePayment(900);
		// Overpaying 888.17 by 11.83 leaves a credit with no interest added.
		assertEquals(-11.83, gold.getBalance(), 0.001);
	}
	
	@Test
	public void lastChanceMissedPaymentRaisesTheRateOnce() throws Exception{
		CreditAccount account = new LastChanceCreditAccount(0);
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Captures printed messages; the finally block restores the console even if a call throws.
		System.setOut(new PrintStream(output));
		
		try{
			account.charge(100);
			account.makePayment(0);
			account.makePayment(0);
		}finally{
			System.setOut(console);
		}
		
		assertEquals(104.38, account.getBalance(), 0.001);
		assertEquals(2, output.toString().split("Missed payment. Increasing interest rate to 27%.").length);
	}
	
	@Test
	public void lastChanceThreePayOffsInARowRaiseTheLimit() throws Exception{
		CreditAccount account = new LastChanceCreditAccount(0);
		
		// Two pay-offs, then the partial payment of 6 breaks the run, so after two more pay-offs
		// the limit is still 1000.
		for(int i = 0; i < 2; i++){
			account.charge(10);
			account.makePayment(10);
		}
		account.charge(12);
		account.makePayment(6);
		account.makePayment(6.25);
		account.charge(10);
		account.makePayment(10);
		assertEquals(1000, account.getCreditLimit(), 0.001);
		
		account.charge(10);
		account.makePayment(10);
		// The third pay-off in a row raises the limit by 500.
		assertEquals(1500, account.getCreditLimit(), 0.001);
		
		account.charge(120);
		account.makePayment(20);
		// 120 - 20 = 100 plus 2 interest.
		assertEquals(102, account.getBalance(), 0.001);
	}
}
