/*
 * Verifies WorldState's copy constructor: a copy equals its original after the same bot move, and
 * sampling dirt in the copy changes only the copy.
 */
package edu.dortatra.cs.comp7800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class WorldStateTest {
	
	@Test
	public void copyEqualsOriginalUntilOneSamples() {
		// Set first, since Coord hashes read this static width.
		Coord.width = 4;
		WorldState state = new WorldState();
		state.moveBot(new Coord(1, 0));
		state.addDirt(new Coord(1, 0));
		state.addDirt(new Coord(0, 1));
		WorldState copy = new WorldState(state);
		copy.moveBot(new Coord(1, 0));
		assertEquals(state, copy);
		
		copy.sampleDirt(new Coord(1, 0));
		assertNotEquals(state, copy);
		assertEquals(1, copy.countDirt());
		assertEquals(2, state.countDirt());
	}
}
