/**
 * Abstract base for the account types: it keeps the number and balance private and changes the
 * balance only through protected add and subtract helpers. Subclasses set creditLimit and
 * accountTypeName in their constructors and implement charge and makePayment. toTwoDecimalPlaces
 * rounds to cents, for example 2.0833 becomes 208 cents, or 2.08.
 */
abstract class CreditAccount {
	private int accountNumber;
	private double accountBalance;
	protected double creditLimit;
	protected String accountTypeName;

	public CreditAccount(int accountNumber){
		this.accountNumber = accountNumber;
	}
	
	@Override
	public String toString(){
		return accountTypeName + " #" + getAccountNumber();
	}
		
	public int getAccountNumber(){
		return accountNumber;
	}
	
	public double getBalance(){
		return accountBalance;
	}
		
	protected void subtractFromBalance(double amount){
		accountBalance -= amount;
	}
	
	protected void addToBalance(double amount){
		accountBalance += amount;
	}
	
	public double getCreditLimit(){
		return creditLimit;
	}
	
	public abstract void charge(double amount) throws Exception;
	public abstract void makePayment(double amount);
	
	protected double toTwoDecimalPlaces(double d){
		return Math.round(d * 100) / 100.0;
	}
	
}
