import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Stack;

/**
 * Builds a set of bins from a set of alignments with the AlignColBin class and
 * gets the MAP estimate from the generalized Polya urn.
 *
 */


public class MPDAlignment {
	
	static String[][] readAlignment(BufferedReader reader, int lineCount) throws IOException {
		String[] name;
		String[][] alignment = new String[lineCount][2];
		reader.readLine(); // skip the separator line
		for(int i = 0; i < lineCount; i++) {
			name = reader.readLine().split("\t"); // read name of seq and seq
			alignment[i] = name;
		}
		// Sorting by name makes row i the same sequence in every sample, which the descriptors and
		// the final traceback rely on.
		Arrays.sort(alignment, new Comparator<String[]>() {
			@Override
			public int compare(String[] a, String[] b) {
				return a[0].compareTo(b[0]);
			}
		});
		
		return alignment;
	}
	
	public static void main(String[] args) throws FileNotFoundException, IOException {
		BufferedReader reader = new BufferedReader(new FileReader(args[0]));
		
		MyVector a, startp = null, endp = null;
		// The first line holds the sample count and the row count, separated by one space.
		String[] tempLine = reader.readLine().split(" ");
		String[][] alignment = null;
		int numSamples = Integer.parseInt(tempLine[0]);
		int lineCount= Integer.parseInt(tempLine[1]);
		int length = 0;
		
		int[] array = new int[lineCount];
		Arrays.fill(array, -1);
		AlignColBin abin = new AlignColBin();
		startp = abin.add(array);
		// Start and end occur in every sample, so their count is numSamples and their logpd is 0.
		startp.count = numSamples;
		for(int sample = 0; sample < numSamples; sample++) {
			if((sample+1)%100 == 0) System.out.println("Reading alignment #"+(sample+1));
			array = new int[lineCount];
			Arrays.fill(array, -1);
			alignment = readAlignment(reader, lineCount);
			length = alignment[0][1].length();
			for(int column = 0; column < length; column++) {
				int[] newarray = new int[lineCount];
				boolean allGap = true; // test if all is gap
				for(int seq = 0; seq < lineCount; seq++) {
					if(alignment[seq][1].charAt(column) == '-') {
						// A gap keeps the used-up count (odd 2k+1 becomes 2k+2, even stays); a
						// residue adds one, giving the odd code of the next residue index.
						newarray[seq] = MyVector.next(array[seq]);
					} else {
						newarray[seq] = MyVector.next(array[seq])+1;
						allGap = false;
					}
				}
				// An all-gap column leaves every count unchanged, so it is left out of the graph.
				if(!allGap) {
					abin.add(newarray);
				}
				array = newarray;
			}
		}
		
		for(int seq = 0; seq < array.length; seq++) {
			array[seq] = MyVector.next(array[seq])+1;
		}
		endp = abin.add(array);
		endp.count = numSamples;
		abin.createGraph();
		
		// update log prob of each node using the incoming nodes
		// go through the nodes in a topological order, using a queue.
		// A node is put in the queue when all the incoming nodes are in the queue
		ArrayList<MyVector> topList = new ArrayList<MyVector>(abin.numberOfNodes);
		double maxim;
		topList.add(startp);
		startp.score = 0;
		// topList works as a queue; a node is appended only once all its predecessors are
		// processed, so its score is final when reached.
		for(int kats = 0; kats < topList.size(); kats++) {
			a  = topList.get(kats);
			// Log of the fraction of samples holding this column, e.g. 30 of 100 gives log 0.3.
			a.logpd = Math.log((double) a.count / numSamples);
			maxim = a.score += a.logpd;
			for(MyVector c : a.outgoing) {
				if(c.score < maxim) {
					c.score = maxim;
					c.viterbi = a;
				}
				c.leftBefore--;
				if(c.leftBefore == 0) {
					topList.add(c);
				}
			}
		}
		
		// analyze the sequence of highest probability
		String[] seqArray = new String[lineCount];
		String[] alArray = new String[lineCount];
		Stack<Double> pseq = new Stack<Double>();
		for(int kats = 0; kats < lineCount; kats++) {
			seqArray[kats] = ""; // the seq in the sequence of highest probability
			// seqArray is taken from the last sample, so all samples must hold the same ungapped
			// sequences.
			for(int column = 0; column < length; column++) {
				if(alignment[kats][1].charAt(column) != '-') {
					seqArray[kats] += alignment[kats][1].charAt(column);
				}
			}
			alArray[kats] = ""; // the alignment of highest probability
		}
		// Walk back pointers from end to start, prepending columns; pushed probabilities pop out
		// in left-to-right order.
		a = endp.viterbi;
		while(!a.equals(startp)) {
			for(int kats = 0; kats < a.descriptor.length; kats++) {
				if((a.descriptor[kats] & 1) == 0) {
					alArray[kats] = '-' + alArray[kats];
				} else {
					alArray[kats] = seqArray[kats].charAt((a.descriptor[kats])>>1) + alArray[kats];
				}
			}
			pseq.push(a.logpd);
			a = a.viterbi;
		}
		System.out.println("\n\t\t\tMAP estimation for alignment:\n");
		for(int kats = 0; kats < alArray.length; kats++) {
			System.out.println(alignment[kats][0] + "\t" + alArray[kats]);
		}
		System.out.println("");
		int column = 0;
		while(pseq.size() != 0) {
			for(int kats = 0; kats < alArray.length; kats++) {
				System.out.print(alArray[kats].charAt(column));
			}
			System.out.println("\t" + Math.exp(pseq.pop()));
			column++;
		}
	}
}
