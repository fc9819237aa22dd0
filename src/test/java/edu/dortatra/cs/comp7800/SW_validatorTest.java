/*
 * Tests SW_validator end to end by launching a separate JVM with this test's own classpath,
 * writing a plan to its stdin and capturing stdout, stderr and the exit code. run fills the out,
 * err and exit fields that each test then asserts on, and runOnWorld first writes the fixed world
 * to a temporary file and passes it with -f. The cases cover a valid plan, unsampled dirt, illegal
 * moves and samples, unknown actions, a plan ended by an empty line, and bad arguments.
 */
package edu.dortatra.cs.comp7800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs SW_validator as its users do: a java process on a world file, the plan on stdin.
 */
public class SW_validatorTest {
	
	// Dirt on both sides of the obstacle column; the bot starts in the top left corner.
	private static final String WORLD = "5 3\n@.#.*\n..#..\n*....\n";
	/**
	 * Down twice to the dirt at (0,2) and sample, then right four to (4,2) and up twice to the
	 * dirt at (4,0) and sample, going around the obstacles in column 2.
	 */
	private static final String SOLUTION = "D\nD\nS\nR\nR\nR\nR\nU\nU\nS\n";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private int exit;
	private String out;
	private String err;
	
	private void run(String plan, String... args) throws Exception {
		String[] command = new String[4 + args.length];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = SW_validator.class.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		Process process = new ProcessBuilder(command).start();
		// Closing stdin ends the plan, so the validator sees end of input after the last action.
		try (OutputStream in = process.getOutputStream()) {
			in.write(plan.getBytes(StandardCharsets.UTF_8));
		}
		out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		exit = process.waitFor();
	}
	
	private void runOnWorld(String plan) throws Exception {
		File world = folder.newFile();
		Files.writeString(world.toPath(), WORLD);
		run(plan, "-f", world.getPath());
	}
	
	@Test
	public void planSamplingAllDirtAroundObstacleIsValid() throws Exception {
		runOnWorld(SOLUTION);
		assertEquals("Valid solution!", out);
		assertEquals(0, exit);
	}
	
	@Test
	public void legalPlanLeavingDirtMissesSamples() throws Exception {
		runOnWorld("D\nD\nS\nR\n");
		assertEquals("Missing samples!", out);
		assertEquals("", err);
		assertEquals(1, exit);
	}
	
	@Test
	public void illegalActionsAreReported() throws Exception {
		String[][] cases = {
			{ "R\nR\n", "Tried moving right to invalid location at action 2." },
			{ "D\nD\nR\nR\nR\nR\nR\n", "Tried moving right to invalid location at action 7." },
			{ "D\nD\nS\nS\n", "Tried sampling dirt but there was no dirt to sample at action 4." },
			{ "D\nX\n", "Invalid input: X." },
		};
		for (String[] c : cases) {
			// The full solution is appended after each bad prefix, which shows that no later
			// actions make the run valid once an error is reported.
			runOnWorld(c[0] + SOLUTION);
			assertEquals(c[1], err);
			assertEquals("Missing samples!", out);
			assertEquals(1, exit);
		}
	}
	
	@Test
	public void emptyLineEndsThePlan() throws Exception {
		// Anything after the first empty line, even the invalid action X, is ignored.
		runOnWorld(SOLUTION + "\nX\n");
		assertEquals("Valid solution!", out);
		assertEquals(0, exit);
	}
	
	@Test
	public void wrongArgumentsAndMissingFile() throws Exception {
		run("", "world.txt");
		assertTrue(out.startsWith("Usage: -f "));
		assertEquals(1, exit);
		run("", "-f", new File(folder.getRoot(), "none.txt").getPath());
		assertEquals("Cannot find file", err);
		assertEquals(2, exit);
	}
}
