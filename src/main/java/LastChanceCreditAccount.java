/**
 * Last-chance account starting with a 1000 limit and a 25% annual rate. A payment below the
 * balance adds a month's interest (2.08 on a balance of 100) and resets the count of payoffs in a
 * row. A zero payment also raises the rate to 27%. Payments covering the balance add to the count,
 * and on the third in a row the limit becomes 1500 and the rate 20%. This happens only once,
 * because the check requires that the limit is not already 1500.
 */
class LastChanceCreditAccount extends CreditAccount {
	
	protected double interestRate = 0.25;
	private int payedOffCount = 0;
	
	public LastChanceCreditAccount(int num){
		super(num);
		creditLimit = 1000.0;
		accountTypeName = "last-chance credit account";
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
			
			payedOffCount = 0;
		
			if(amount == 0 && interestRate != 0.27){
				System.out.println("Missed payment. Increasing interest rate to 27%.");
				interestRate = .27;
			}
		}else{
			payedOffCount++;
		}
		
		
		subtractFromBalance(amount);
		System.out.println("Received payment $" + amount + "\t\tNew balance $" + getBalance());
		
		if(payedOffCount == 3 && creditLimit != 1500){
			creditLimit = 1500;
			interestRate = 0.20;
			
			System.out.println("Credit limit increased to $" + creditLimit);
			System.out.println("Interest rate decreased to 20%");
		}
	}
}
