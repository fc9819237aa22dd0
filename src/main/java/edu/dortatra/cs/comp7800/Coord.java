/*
 * Immutable grid cell compared by column and line; its hash is the row-major index computed from
 * the shared static width.
 */
package edu.dortatra.cs.comp7800;

/**
 * <p>
 * A cell of the grid: x is the column and y the grid line.
 * </p>
 * 
 */
public class Coord {
	
	/**
	 * Width of the current world, set by the validator before the first grid Coord is built;
	 * hashCode uses it to give each cell its grid index.
	 */
	static int width;
	
	final int x;
	final int y;
	
	public Coord(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Coord)) {
			return false;
		}
		return x == ((Coord) other).x && y == ((Coord) other).y;
	}
	
	@Override
	public int hashCode() {
		// Row-major index: with width 5, cell (2, 1) hashes to 1*5+2 = 7.
		return y * width + x;
	}
}
