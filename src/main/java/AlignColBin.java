import java.util.ArrayList;
import java.util.HashMap;

class AlignColBin {
	HashMap<ArrayWrapper, MyVector> contMap = new HashMap<ArrayWrapper, MyVector>();
	HashMap<ArrayWrapper, ArrayList<MyVector>> predMap = new HashMap<ArrayWrapper, ArrayList<MyVector>>();
	int numberOfEdges = 0;
	int numberOfNodes = 0;
	
	/**
	 * Residues each row has used up after this column: odd 2k+1 (residue k here) gives k+1, even
	 * 2k gives k, and the start value -1 gives 0.
	 */
	static int[] act(int[] array) {
		int[] newarray = new int[array.length];
		for(int i = 0; i < array.length; i++) {
			newarray[i] = (array[i]+1)>>1;
		}
		return newarray;
	}
	/**
	 * Residues used up before this column: 2k+1 and 2k both give k, so createGraph links b to a
	 * when act of b equals pred of a.
	 */
	static int[] pred(int[] array) {
		int[] newarray = new int[array.length];
		for(int i = 0; i < array.length; i++) {
			newarray[i] = (array[i])>>1;
		}
		return newarray;
	}
	
	MyVector add(int[] array) {
		// check if the array is an image of an earlier vector
		ArrayWrapper aw = new ArrayWrapper(array);
		MyVector mv;
		if((mv = contMap.get(aw)) != null) {
			mv.count++;
			// A repeated column only raises its count and returns null, so start and end must be
			// new descriptors.
			return null;
		} else { // add a new node
			mv = new MyVector(array);
			contMap.put(aw, mv);
			numberOfNodes++;
			// index the node by the key its predecessors are looked up with
			aw = new ArrayWrapper(act(array));
			ArrayList<MyVector> list;
			if((list = predMap.get(aw)) == null) {
				list = new ArrayList<MyVector>();
				predMap.put(aw, list);
			}
			list.add(mv);
			return mv;
		}
	}
	
	void createGraph() {
		for(MyVector a : contMap.values()) {
			ArrayList<MyVector> list = predMap.get(new ArrayWrapper(pred(a.descriptor)));
			if(list != null) {
				for (MyVector b: list) {
					// direction of the edge goes following the process
					b.outgoing.add(a);
					a.leftBefore++;
					numberOfEdges++;
				}
			}
		}
	}
	
}
