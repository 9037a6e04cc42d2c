package helloWorld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

/**
 * Checks that HelloWorld declares a single public static main(String[]) that prints "Hello
 * World!".
 */
public class HelloWorldTest {

	@Test
	public void testHasOnlyOneMethod() {
		int expected = 1;

		// Get all methods (functions) of HelloWorld class
		Method[] methods = HelloWorld.class.getDeclaredMethods();

		// Get the number of non-synthetic methods
		int actual = 0;
		for (Method method : methods) {

			// Because Java creates its own methods (functions), we have to discount those (hence, the synthetic check)
			if(method.isSynthetic() == false) {
				actual++;
			}
		}

		String message = "For this lesson, there should only be one method in your HelloWorld class.";
		assertEquals(expected, actual, message);
	}

	@Test
	public void testOnlyMethodIsPublic() {
		// Setup
		boolean actual = false;
		Method method = null;

		try {
			// Looks up an exact parameter list, so main(String... args) also matches, since
			// varargs compile to String[].
			method = HelloWorld.class.getDeclaredMethod("main", String[].class);
		} catch (NoSuchMethodException | SecurityException e) {
			// The exception is only printed; method stays null and the assertNotNull below reports
			// the lesson message instead.
			e.printStackTrace();
		}

		String errorMessageNull = "For this lesson, your HelloWorld class's must contain a 'main' method.";
		assertNotNull(method, errorMessageNull);
		
		// Test to make sure it is public, noting the special case of being synthetic
		if (method.isSynthetic() != true) {
			actual = Modifier.isPublic(method.getModifiers());
		} else {
			String errorMessageSynthetic = "Your 'main' method should not be synthetic. I honestly don't know how you accomplished this.";
			fail(errorMessageSynthetic);
		}

		String errorMessageNotPublic = "Your 'main' method must always be public.";
		assertTrue(actual, errorMessageNotPublic);
	}

	@Test
	public void testOnlyMethodIsStatic() {
		// Setup
		boolean actual = false;
		Method method = null;

		try {
			method = HelloWorld.class.getDeclaredMethod("main", String[].class);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}

		String errorMessageNull = "For this lesson, your HelloWorld class must contain a 'main' method.";
		assertNotNull(method, errorMessageNull);
		
		// Test to make sure it is static, noting the special case of being synthetic
		if (method.isSynthetic() != true) {
			actual = Modifier.isStatic(method.getModifiers());
		} else {
			String errorMessageSynthetic = "Your 'main' method should not be synthetic. I honestly don't know how you accomplished this.";
			fail(errorMessageSynthetic);
		}

		String errorMessageNotStatic = "Your 'main' method must always be static.";
		assertTrue(actual, errorMessageNotStatic);
	}

	@Test
	public void testOnlyMethodHasStringArrayArguments() {
		// Setup
		Method method = null;

		try {
			method = HelloWorld.class.getDeclaredMethod("main", String[].class);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}

		String errorMessageNull = "Your 'main' method must have exactly one parameter, of the 'String[]' (String array) type.";
		assertNotNull(method, errorMessageNull);
		
		// Make sure the method is not synthetic
		if (method.isSynthetic()) {
			String errorMessageSynthetic = "Your 'main' method should not be synthetic. I honestly don't know how you accomplished this.";
			fail(errorMessageSynthetic);
		}
	}

	@Test
	public void testOnlyMethodIsMain() {
		// Setup
		String expected = "main";
		String actual = null;

		// Get all methods (functions) of HelloWorld class
		Method[] methods = HelloWorld.class.getDeclaredMethods();

		// Get the name of method. 
		for (Method method : methods) {
			if(method.isSynthetic() != true) {
				// Keeps only the last non-synthetic name seen, and getDeclaredMethods returns
				// methods in no fixed order. With no such methods, actual stays null and the
				// assertion fails.
				actual = method.getName();
			}
		}

		String message = "Your HelloWorld class's 'main' method must be named 'main'.";
		assertEquals(expected, actual, message);
	}

	@Test
	public void testMainMethodPrintsHelloWorld() {
		// Setup
		String expectedOutput = "Hello World!";
		ByteArrayOutputStream testOutStream = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(testOutStream);
		PrintStream originalSystemOut = System.out;
		String actualOutput;

		// Test whether the system prints Hello World! to the console
		try {
			System.setOut(printStream);
			// Passes null for the arguments, so main must not read args.
			HelloWorld.main(null);
			// Strips all whitespace, so the line separator from println and any spacing are
			// ignored: "Hello World!\n" becomes "HelloWorld!". The expected value is stripped the
			// same way below.
			actualOutput = testOutStream.toString().replaceAll("\\s+", "");
		} finally {
			// Restores the console in finally so later tests still print normally even if main
			// throws.
			System.setOut(originalSystemOut);
		}
		
		String message = "When run, the 'main' method must print \"Hello World!\" to the Java Console. The code to do this is: \"System.out.println(\"Hello World!\");\" . This command must be entered in the 'main' method. Make sure your IDE does not have any errors, or your code will not run on the Pi.";
        assertEquals(expectedOutput.replaceAll("\\s+", ""), actualOutput, message);
	
	}
}
