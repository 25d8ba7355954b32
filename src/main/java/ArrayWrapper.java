import java.util.Arrays;

// wraps a column descriptor so that arrays with the same contents are one key
class ArrayWrapper {
	int[] array;
	
	ArrayWrapper(int[] array) {
		// Stores the reference, not a copy; mutating it later breaks hash lookups.
		this.array = array;
	}
	
	@Override
	public boolean equals(Object o) {
		return o instanceof ArrayWrapper && Arrays.equals(array, ((ArrayWrapper) o).array);
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(array);
	}
	
}
