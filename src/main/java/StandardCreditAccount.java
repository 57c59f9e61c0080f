/**
 * Standard account with a 4000 limit. charge rejects any amount that would push the balance over
 * the limit, leaving the balance unchanged. makePayment adds a month of 15% annual interest, 5.00
 * on a balance of 400, only when the payment falls short of the balance.
 */
class StandardCreditAccount extends CreditAccount {
	
	protected double interestRate = .15;
	
	public StandardCreditAccount(int num){
		super(num);
		creditLimit = 4000.;
		accountTypeName = "standard credit account";
	}
	
	public void charge(double amount) throws Exception{
		if(amount + getBalance() > creditLimit)
			throw new Exception("Cannot exceed credit limit");
			
		addToBalance(amount);
		System.out.println("Charged $" + amount + "\t\tNew balance $" + getBalance());
	}
	
	public void makePayment(double amount){
		if(amount < getBalance()){
			double interest = toTwoDecimalPlaces(getBalance() * interestRate / 12);
			addToBalance(interest);
			System.out.println("Charged interest $" + interest);
		}
		
		subtractFromBalance(amount);
		System.out.println("Received payment $" + amount + "\t\tNew balance $" + getBalance());
	}
}
