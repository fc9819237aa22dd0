package edu.dortatra.cs.comp7800;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

/**
 * 
 * Validator for the solution to the
 * sampling world.
 * 
 * Reads a list of characters from stdin as the
 * sequence of actions with limited inputs:
 * 
 * L: left
 * R: right
 * U: up 
 * D: down
 * S: sample
 * any other character or symbol will be invalid
 * 
 * Run: -f <the/path/of/the/world/file>
 *
 */
public class SW_validator {
	
	/**
	 * Exit code 0 means all dirt was sampled; 1 means bad arguments, an illegal action or dirt
	 * left over; readWorld exits with 2 on a missing file.
	 */
	public static void main(String[] args) {
		if (args.length != 2 || !args[0].equals("-f")) {
			printUsage();
			System.exit(1);
		}
		
		if (validate(args[1])) {
			System.out.println("Valid solution!");
			System.exit(0);
		}
		System.out.println("Missing samples!");
		System.exit(1);
	}
	
	private static void printUsage() {
		System.out.println("Usage: -f <path/to/file>");
	}
	
	/**
	 * Read input from file and stdin and validate output.
	 * 
	 * @param fileName the name of the state file
	 * 
	 * @return whether the output is valid
	 */
	private static boolean validate(String fileName) {
		// The world must be read first: it exits on a missing file, so readState never meets one.
		World world = readWorld(fileName);
		WorldState state = readState(fileName);
		int counter = 0;

		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			// Input ends at the first line that is not exactly one character, an empty line
			// included; later lines are ignored.
			if (line.length() != 1) {
				break;
			}
			
			char action = line.charAt(0);
			// Counts from 1, so error messages give the failing action's position.
			counter++;

			Coord currCoord = state.getBotLoc();
			switch (action) {
				// Up lowers y because y is the line index in the map file, growing downward.
				case 'U': {
					if (legal(world, currCoord.x, currCoord.y - 1)) {
						state.moveBot(new Coord(currCoord.x, currCoord.y - 1));
					} else {
						System.err.println("Tried moving up to invalid location at action " + counter + ".");
						return false;
					}
					break;
				}
				case 'D': {
					if (legal(world, currCoord.x, currCoord.y + 1)) {
						state.moveBot(new Coord(currCoord.x, currCoord.y + 1));
					} else {
						System.err.println("Tried moving down to invalid location at action " + counter + ".");
						return false;
					}
					break;
				}
				case 'L': {
					if (legal(world, currCoord.x - 1, currCoord.y)) {
						state.moveBot(new Coord(currCoord.x - 1, currCoord.y));
					} else {
						System.err.println("Tried moving left to invalid location at action " + counter + ".");
						return false;
					}
					break;
				}
				case 'R': {
					if (legal(world, currCoord.x + 1, currCoord.y)) {
						state.moveBot(new Coord(currCoord.x + 1, currCoord.y));
					} else {
						System.err.println("Tried moving right to invalid location at action " + counter + ".");
						return false;
					}
					break;
				}
				case 'S': {
					// Sampling needs dirt under the bot, so a second S on the same cell fails.
					if (state.isDirt(currCoord)) {
						state.sampleDirt(currCoord);
					} else {
						System.err.println("Tried sampling dirt but there was no dirt to sample at action " + counter + ".");
						return false;
					}
					break;
				}
				default: {
					System.err.println("Invalid input: " + action + ".");
					return false;
				}
			}
		}
		in.close();
		// With no illegal action, the result depends only on whether any dirt is left.
		return state.solved();
	}
	
	// whether a movement is legal
	private static boolean legal(World world, int x, int y) {
		// Bounds are checked before obstacles, so a '#' beyond width or height never matters.
		if (x < 0 || y < 0 || x >= world.width || y >= world.height) {
			return false;
		}
		if (world.isObstacle(new Coord(x, y))) {
			return false;
		}
		return true;
	}

	// read the world structure from file
	private static World readWorld(String fileName) {
		World world = null;
		try (
			Scanner scanner = new Scanner(new File(fileName));
		) {
			int width = scanner.nextInt();
			int height = scanner.nextInt();
			// Drops the rest of the header line so the grid starts at y = 0 on the next line.
			scanner.nextLine();
			world = new World(width, height);
			// Set before the first grid Coord is built.
			Coord.width = width;
			
			// x is the column within a line and y the grid line; the third character of the second
			// grid line is (2, 1).
			int x = 0, y = 0;
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				for (char c : line.toCharArray()) {
					if (c == '#') {
						world.addObstacle(new Coord(x, y));
					}
					x++;
				}
				y++;
				x = 0;
			}
		} catch (FileNotFoundException e) {
			System.err.println("Cannot find file");
			System.exit(2);
		}
		return world;
	}
	
	// read the world state from file
	private static WorldState readState(String fileName) {
		WorldState state = null;
		try (
			Scanner scanner = new Scanner(new File(fileName));
		) {
			int width = scanner.nextInt();
			int height = scanner.nextInt();
			scanner.nextLine();
			state = new WorldState();
			Coord.width = width;
			
			int x = 0, y = 0;
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				for (char c : line.toCharArray()) {
					if (c == '*') {
						state.addDirt(new Coord(x, y));
					} else if (c == '@') {
						// With several '@', the last one read sets the start.
						state.moveBot(new Coord(x, y));
					}
					x++;
				}
				y++;
				x = 0;
			}
		} catch (FileNotFoundException e) {}
		return state;
	}
}
