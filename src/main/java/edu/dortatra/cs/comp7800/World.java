/*
 * Keeps the grid's width and height together with a hash set of obstacle cells, so checking
 * whether a cell is blocked is a single set lookup.
 */
package edu.dortatra.cs.comp7800;

import java.util.HashSet;

/**
 * <P>
 * The world structure, tracking obstacles.
 * </P>
 * 
 */
public class World {
	
	int width;
	int height;
	HashSet<Coord> obstacles;
	
	public World(int width, int height) {
		this.width = width;
		this.height = height;
		obstacles = new HashSet<Coord>();
	}
	
	public void addObstacle(Coord loc) {
		obstacles.add(loc);
	}
	
	public boolean isObstacle(Coord loc) {
		return obstacles.contains(loc);
	}
}
