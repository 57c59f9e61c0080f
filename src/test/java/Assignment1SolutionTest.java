/*
 * Drives the compiled console program end to end: each test feeds a script of menu choices through
 * run and then searches the captured text for expected messages. The run helper launches a fresh
 * JVM per test, waits for each prompt ending in ": " before typing the next line, then collects
 * the remaining output and requires exit code 0. Every script must end with the keystrokes that
 * exit the program, or the helper blocks until the timeout.
 */
import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class Assignment1SolutionTest {
	/**
	 * Fails a test whose program stays alive without printing the awaited prompt, since run would
	 * otherwise block on read forever.
	 */
	@Rule public Timeout timeout = Timeout.seconds(60);
	
	// Starts the program in its own process and types each line after its prompt, as a person would.
	private static String run(String... lines) throws Exception{
		// Uses the same Java runtime and classpath as the tests; stderr is merged so stack traces
		// land in the returned text and in failure messages.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "Assignment1Solution").redirectErrorStream(true).start();
		InputStream in = program.getInputStream();
		Writer out = new OutputStreamWriter(program.getOutputStream());
		StringBuilder seen = new StringBuilder();
		
		for(String line : lines){
			// Reads one byte at a time so no output past the prompt is consumed before answering;
			// the char cast assumes single-byte text.
			do{
				int c = in.read();
				// End of stream means the program exited or crashed before asking for this line.
				if(c < 0)
					throw new AssertionError("No prompt for \"" + line + "\" in:\n" + seen);
				seen.append((char)c);
			}while(!seen.toString().endsWith(": "));
			
			out.write(line + "\n");
			// Without the flush the line stays buffered here while the program waits for it, and
			// both sides hang.
			out.flush();
		}
		
		// Reads until the program closes its output, so this returns only after the last input
		// makes it exit.
		seen.append(new String(in.readAllBytes()));
		assertEquals(0, program.waitFor());
		return seen.toString();
	}
	
	@Test
	public void startRefusesBadSelections() throws Exception{
		// "4" and "one" are both rejected, then "3" exits, so the menu prints three times.
		String output = run("4", "one", "3");
		
		assertTrue(output.startsWith("Welcome to CS206 Fall'11 Credit Company"));
		// Splitting and subtracting one counts occurrences, which works because text always
		// follows the last match.
		assertEquals(3, output.split("MAIN MENU").length - 1);
		assertEquals(2, output.split("Invalid selection.  Please try again.").length - 1);
	}
	
	@Test
	public void createsEachAccountType() throws Exception{
		// Menu keys: 1 creates an account of the next chosen type, 4 logs out, 3 exits; numbers
		// follow creation order 0, 1, 2.
		String output = run("1", "1", "4", "1", "2", "4", "1", "3", "4", "3");
		
		assertTrue(output.contains("Created new standard credit account #0 with a credit limit of $4000.0"));
		assertTrue(output.contains("STANDARD CREDIT ACCOUNT #0 MENU"));
		assertTrue(output.contains("Created new gold credit account #1 with a credit limit of $100000.0"));
		assertTrue(output.contains("Created new last-chance credit account #2 with a credit limit of $1000.0"));
	}
	
	@Test
	public void logsIntoAnExistingAccount() throws Exception{
		// Login first fails with no accounts, then 5 is rejected against the single account 0
		// before 0 succeeds.
		String output = run("2", "1", "2", "4", "2", "5", "0", "4", "3");
		
		assertTrue(output.contains("Sorry, but there are no accounts for you to log into."));
		assertTrue(output.contains("Invalid account number (must be between 0 and 0)"));
		assertTrue(output.contains("Welcome back gold credit account #0"));
		assertTrue(output.contains("GOLD CREDIT ACCOUNT #0 MENU"));
	}
	
	@Test
	public void getsTheBalance() throws Exception{
		String output = run("1", "3", "2", "250", "1", "4", "3");
		
		assertTrue(output.contains("Balance $250.0  with a credit limit of $1000.0"));
	}
	
	@Test
	public void chargesTheAccount() throws Exception{
		// Gold account: 0, "ten" and 100000.01 are each refused before 1000 is charged with its
		// $20 cashback.
		String output = run("1", "2", "2", "0", "2", "ten", "2", "100000.01", "2", "1000", "4", "3");
		
		assertTrue(output.contains("The charge must be a positive amount."));
		assertTrue(output.contains("Invalid amount."));
		assertTrue(output.contains("The charge is not permitted, since the account balance is limited to $100000.0"));
		assertTrue(output.contains("Received cashback reward of $20.0"));
		assertTrue(output.contains("Charged $1000.0\t\tNew balance $980.0"));
	}
	
	@Test
	public void makesAPayment() throws Exception{
		// Expects 1000 + 12.5 interest - 100 = 912.5.
		String output = run("1", "1", "2", "1000", "3", "-1", "3", "100", "4", "3");
		
		assertTrue(output.contains("The payment cannot be negative."));
		assertTrue(output.contains("Charged interest $12.5"));
		assertTrue(output.contains("Received payment $100.0\t\tNew balance $912.5"));
	}
	
	@Test
	public void logsOutAndExits() throws Exception{
		String output = run("1", "1", "4", "3");
		
		assertTrue(output.contains("Goodbye!"));
		assertTrue(output.endsWith("Exiting Banking System\n"));
	}
}
