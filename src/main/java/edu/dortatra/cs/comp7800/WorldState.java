/*
 * Tracks where the bot stands and which dirt cells remain, removing a cell when it is sampled, and
 * counts as solved once none remain.
 */
package edu.dortatra.cs.comp7800;

import java.util.HashSet;

/**
 *
 * <p>
 * The world state, tracking locations of the controller
 * and all the dirts.
 * </p>
 * 
 */
public class WorldState {

	private Coord botLoc;
	private HashSet<Coord> dirtSet;
	
	public WorldState() {
		dirtSet = new HashSet<Coord>();
	}

	// copy constructor; the dirt set is copied, the coordinates are shared
	public WorldState(WorldState copy) {
		botLoc = copy.botLoc;
		dirtSet = (HashSet<Coord>) copy.dirtSet.clone();
	}

	@Override
	public boolean equals(Object otherState) {
		if (!(otherState instanceof WorldState)) {
			return false;
		}
		if (!this.botLoc.equals(((WorldState) otherState).botLoc)) {
			return false;
		}
		// Dirt sets must match exactly, checked by size and then membership in each direction, so
		// {A,B} against {A,C} fails at C.
		if (this.dirtSet.size() != ((WorldState) otherState).dirtSet.size()) {
			return false;
		}
		for (Coord loc : this.dirtSet) {
			if (!((WorldState) otherState).dirtSet.contains(loc)) {
				return false;
			}
		}
		for (Coord loc : ((WorldState) otherState).dirtSet) {
			if (!this.dirtSet.contains(loc)) {
				return false;
			}
		}
		return true;
	}
	
	public void addDirt(Coord loc) {
		dirtSet.add(loc);
	}
	
	public void sampleDirt(Coord loc) {
		// Removing a coordinate that is not in the set leaves the set unchanged.
		dirtSet.remove(loc);
	}
	
	public int countDirt() {
		return dirtSet.size();
	}
	
	public void moveBot(Coord loc) {
		this.botLoc = loc;
	}
	
	/**
	 * The bot's final location plays no part in this check.
	 */
	public boolean solved() {
		if (dirtSet.size() == 0) {
			return true;
		}
		return false;
	}
	
	public Coord getBotLoc() {
		return botLoc;
	}
	
	public boolean isDirt(Coord c) {
		return dirtSet.contains(c);
	}
	
}
