/*
 * A console credit-card simulator: main loops over a main menu, creating or looking up
 * CreditAccount objects, and hands each one to userMenu, which reads amounts and calls charge,
 * makePayment and getBalance on it. All accounts live in the static accounts array, where an
 * account's number equals its index. That match depends on createNewAccount reading
 * accounts.length before storeAccount appends the new account. displayMenu serves every menu and
 * returns a zero-based choice.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Assignment1Solution {
	/**
	 * Starts empty and grows by exactly one slot per stored account, so index i always holds the
	 * account numbered i.
	 */
	private static CreditAccount[] accounts = new CreditAccount[0];
	
	public static void main(String [] args){
		System.out.println("Welcome to CS206 Fall'11 Credit Company");
		
		// The loop has no exit condition; the program ends only through System.exit in the exit
		// option.
		while(true){
			String[] mainMenuOptions = new String[]{
				"Create a new account",
				"Log into an existing account",
				"Exit the banking system"
			};
			
			int selectedOption = displayMenu("Main Menu", mainMenuOptions);
			
			switch(selectedOption){
				case 0:
					// The new account's number is taken from the current array length, so it must
					// be created before storeAccount grows the array.
					CreditAccount newAccount = createNewAccount();
					System.out.println("Created new " + newAccount + 
						" with a credit limit of $" + newAccount.getCreditLimit());
					storeAccount(newAccount);
					userMenu(newAccount);
					break;
				case 1:
					// With no accounts, every number would fail the lookup and retrieveAccount
					// would keep prompting, so this case is handled here.
					if(accounts.length == 0){
						System.out.println("Sorry, but there are no accounts for you to log into.");
						break;
					}
					
					CreditAccount account = retrieveAccount();
					System.out.println("Welcome back " + account);
					userMenu(account);
					break;
				case 2:
					System.out.println("Exiting Banking System");
					System.exit(0);
					break;
			} // switch
		} // while
	}
			
	private static CreditAccount createNewAccount(){
		String[] creditTypesMenuOptions = new String[]{
				"Standard credit account",
				"Gold credit account",
				"Last-chance credit account"
			};
			
			int selectedOption = displayMenu("CHOOSE THE TYPE FOR THE NEW ACCOUNT", 
				creditTypesMenuOptions);
			// With two accounts stored, the new number is 2, which becomes its index once
			// storeAccount appends it at position 2.
			int accountNumber = accounts.length;
			
			switch(selectedOption){
				case 0:
					return new StandardCreditAccount(accountNumber);
				case 1:
					return new GoldCreditAccount(accountNumber);
				case 2:
					return new LastChanceCreditAccount(accountNumber);
			}
			
			return null; // should never get to this line, but java requires this...
	}
	
	private static CreditAccount retrieveAccount(){
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		
		while (true){
			System.out.println();
			System.out.print("Enter account number: ");
			
			try{
				// Non-numeric input throws NumberFormatException and an out-of-range or negative
				// index throws ArrayIndexOutOfBoundsException; both land in the catch and the user
				// is asked again. For example, with 3 accounts, entering 3 is rejected with the
				// range 0 to 2.
				int num = Integer.parseInt(console.readLine());
				return accounts[num];
			}catch(Exception e){
				System.out.println("Invalid account number (must be between 0 and " + (accounts.length - 1) + ")");
			}
		}
	}
	
	private static void userMenu(CreditAccount account){
		boolean loggedIn = true;
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		
		while(loggedIn){
			String[] userMenuOptions = new String[]{
				"Get a balance on your account",
				"Charge your account",
				"Make a payment",
				"Log out"
			};
			
			int selectedOption = displayMenu(account + " Menu", userMenuOptions);
			
			switch(selectedOption){
				case 0:
					System.out.println("Balance $" + account.getBalance() + "  with a credit limit of $" +
						account.getCreditLimit());
					break;
				case 1:
					System.out.print("Enter charge amount: ");
					double charge = 0;
					
					try{
						charge = Double.parseDouble(console.readLine());
					}catch(Exception e){
						System.out.println("Invalid amount.");
						break;
					}
					
					// Zero and negative charges are rejected here, but payments only reject
					// negatives, so a zero payment still reaches makePayment.
					if(charge <= 0){
						System.out.println("The charge must be a positive amount.");
						break;
					}
					
					// Each shown subclass checks the limit before changing the balance, so a
					// rejected charge leaves the balance unchanged.
					try{
						account.charge(charge);
					}catch(Exception e){
						System.out.println("The charge is not permitted, since the account " +
								"balance is limited to $" + account.getCreditLimit());
					}
					
					break;
				case 2:
					System.out.print("Enter payment amount: ");
					double payment = 0;
					
					try{
						payment = Double.parseDouble(console.readLine());
					}catch(Exception e){
						System.out.println("Invalid amount.");
						break;
					}
					
					// A zero payment is allowed on purpose; the last-chance account treats it as a
					// missed payment and raises its rate.
					if(payment < 0){
						System.out.println("The payment cannot be negative.");
						break;
					}
					
					account.makePayment(payment);
					break;
				case 3:
					loggedIn = false;
					System.out.println("Goodbye!");
					break;
			} // switch		
		} // while
	}
	
	/**
	 * Shows the options numbered from 1 and repeats until a valid number is entered, then returns
	 * it shifted to zero-based. For example, entering 3 on a three-option menu returns 2.
	 */
	private static int displayMenu(String menuTitle, String[] menuOptions){
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		int selection = -1;
		
		while(true){
			System.out.println();
			System.out.println(menuTitle.toUpperCase());
			
			for(int i = 0; i < menuOptions.length; i++)
				System.out.println((i+1) + ".) " + menuOptions[i]);
				
			System.out.print("Please enter your selection: ");
			
			try{
				selection = Integer.parseInt(console.readLine());
				
				// Out-of-range numbers are thrown into the same catch as parse errors, so both get
				// the same retry message.
				if(selection < 1 || selection > menuOptions.length)
					throw new Exception("The selection is out of range.");
					
			}catch(Exception e){
				System.out.println("Invalid selection.  Please try again.");
				continue;
			}
			
			break;
		}
		
		return selection - 1;
	}
	
	/**
	 * Grows the array by copying it into one that is a single slot longer, costing one full copy
	 * per new account.
	 */
	private static void storeAccount(CreditAccount newAccount){
		CreditAccount[] tempAccounts = new CreditAccount[accounts.length + 1];
		
		System.arraycopy(accounts, 0, tempAccounts, 0, accounts.length);
		
		accounts = tempAccounts;
		// The new account goes in the last slot, index old length, which matches the number
		// createNewAccount gave it.
		accounts[accounts.length - 1] = newAccount;
	}
}
