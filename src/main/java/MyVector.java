/*
 * Holds one graph node per distinct column descriptor: how often it occurred, its edges, a counter
 * of unprocessed predecessors for topological ordering, and the best path score with its
 * back-pointer.
 */
import java.util.ArrayList;

class MyVector implements Comparable<MyVector> {
	ArrayList<MyVector> outgoing = new ArrayList<MyVector>();
	int[] descriptor;
	int count = 1;
	double logpd;
	int leftBefore;
	double score = -1e300;
	MyVector viterbi;
	
	MyVector(int[] array) {
		descriptor = array;
	}
	
	public void print() {
		System.out.print(count + ":\t");
		for (int i = 0; i < descriptor.length; i++) {
			System.out.print(descriptor[i] + ", ");
		}
		System.out.print("outgoing size: " + outgoing.size() + ", incoming size: " + leftBefore + ", logpd: " + logpd + ", score: " + score);
		System.out.println();
	}
	
	@Override
	public int compareTo(MyVector o) {
		int thisal = descriptor.length;
		int[] thisdes = descriptor, otherdes = o.descriptor;
		int diff;
		for(int i = 0; i < thisal; i++) {
			if((diff = thisdes[i]-otherdes[i]) != 0)
				return diff;
		}
		return 0;
	}
	
	/**
	 * Rounds an odd value up to the next even one, so next(-1) is 0, next(3) is 4, and next(4)
	 * stays 4.
	 */
	public static int next(int one) {
		return (one & 1) == 0 ? one : one + 1;
	}
	
}
