/*
 * Runs main on the example samples with System.out redirected to a buffer, then compares the
 * captured text with the expected alignment and column values.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MPDAlignmentTest {
	
	@Test
	public void printsMapAlignmentOfTheExample() throws Exception {
		// the best alignment takes its first columns from samples 1 and 2, its last from samples 3 and 4
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			MPDAlignment.main(new String[] {"example/samples.txt"});
		} finally {
			// Restored in finally so later tests print normally even if main throws.
			System.setOut(old);
		}
		// The platform separator matches println output on any system.
		String n = System.lineSeparator();
		assertEquals(n + "\t\t\tMAP estimation for alignment:" + n + n
				+ "chicken\t-CG-A" + n + "human\tACGTA" + n + "mouse\tA-GT-" + n + n
				+ "-AA\t0.5" + n + "CC-\t0.5" + n + "GGG\t1.0" + n + "-TT\t0.5" + n + "AA-\t0.5" + n,
				out.toString());
	}
	
}
