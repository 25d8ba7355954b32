/*
 * Checks that adding a column already seen returns null and raises the stored vector's count, then
 * that createGraph links the five distinct columns as asserted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class AlignColBinTest {
	
	@Test
	public void countsEqualColumnsOnceAndLinksMatchingStates() {
		AlignColBin abin = new AlignColBin();
		MyVector start = abin.add(new int[] {-1, -1});
		MyVector charGap = abin.add(new int[] {1, 0});
		MyVector both = abin.add(new int[] {1, 1});
		// A second {1, 1} gives no new vector; the existing one takes it, so its count becomes 2.
		assertNull(abin.add(new int[] {1, 1}));
		assertEquals(2, both.count);
		MyVector gapChar = abin.add(new int[] {2, 1});
		MyVector last = abin.add(new int[] {3, 2});
		abin.createGraph();
		assertEquals(5, abin.numberOfNodes);
		// Five edges: start to charGap and both, charGap to gapChar, then both and gapChar to
		// last.
		assertEquals(5, abin.numberOfEdges);
		assertEquals(2, start.outgoing.size());
		assertEquals(Arrays.asList(gapChar), charGap.outgoing);
		assertEquals(Arrays.asList(last), both.outgoing);
		assertEquals(Arrays.asList(last), gapChar.outgoing);
		assertEquals(0, last.outgoing.size());
		assertEquals(2, last.leftBefore);
	}
	
}
