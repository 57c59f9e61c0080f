/**
 * Gold account with a 100000 limit. charge checks the full amount against the limit, then adds it
 * and subtracts a 2% cashback rounded to cents, so a 50 charge adds a net 49.00. makePayment first
 * adds one month of 10% annual interest, but only when the payment is below the balance: 10.00 on
 * a balance of 1200.
 */
class GoldCreditAccount extends CreditAccount {
	
	protected double interestRate = .10;
	protected double rewardPct = .02;

	public GoldCreditAccount(int num){
		super(num);
		creditLimit = 100000;
		accountTypeName = "gold credit account";
	}

	public void charge(double amount) throws Exception{
		if(amount + getBalance() > creditLimit)
			throw new Exception("Cannot exceed credit limit");
			
		addToBalance(amount);
		subtractFromBalance(toTwoDecimalPlaces(amount*rewardPct));
		System.out.println("Received cashback reward of $" + toTwoDecimalPlaces(amount*rewardPct));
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
