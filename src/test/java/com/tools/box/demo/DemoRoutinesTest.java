/*
 * Invokes every declared method of DemoRoutines through reflection while capturing System.out. It
 * groups the methods by name with the final capitalized word dropped, checks each group's output,
 * result or exception, and finally checks the group sizes.
 */
package com.tools.box.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DemoRoutinesTest {
    @Test
    public void everyRoutineDoesWhatItsGroupSays() throws Exception {
        DemoRoutines routines = new DemoRoutines();
        Map<String, Integer> counts = new TreeMap<>();
        PrintStream out = System.out;
        for (Method method : DemoRoutines.class.getDeclaredMethods()) {
            // Synthetic methods are skipped, so only the declared routines are counted.
            if (method.isSynthetic()) {
                continue;
            }
            // Makes private routines callable too.
            method.setAccessible(true);
            // The last capitalized word is removed, so sayHelloAgain would fall in group sayHello.
            String group = method.getName().replaceAll("[A-Z][a-z]+$", "");
            counts.merge(group, 1, Integer::sum);
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            Object result = null;
            long before = System.currentTimeMillis();
            try {
                // One-parameter routines get a one-element String array; all others take no
                // arguments.
                result = method.invoke(routines, method.getParameterCount() == 1 ? new Object[]{new String[]{"x"}} : new Object[0]);
                // Getting here means the call returned normally, which only routines outside
                // failWithException may do.
                assertTrue(method.getName(), !group.equals("failWithException"));
            } catch (InvocationTargetException thrown) {
                assertEquals(method.getName(), "failWithException", group);
                assertEquals(RuntimeException.class, thrown.getCause().getClass());
                assertEquals(Exception.class, thrown.getCause().getCause().getClass());
                assertEquals("Failed", thrown.getCause().getCause().getMessage());
            } finally {
                // System.out is restored even when an assertion fails.
                System.setOut(out);
            }
            String text = printed.toString().trim();
            switch (group) {
                case "sayHello":
                    assertEquals("Hello", text);
                    break;
                case "printTimeStatus":
                    assertTrue(text, List.of("Time stood still!", "Ok, time still moving forward").contains(text));
                    break;
                case "createDate":
                    Date date = (Date) result;
                    assertTrue(date.getTime() >= before && date.getTime() <= System.currentTimeMillis());
                    // A second call must return a different Date object.
                    assertNotSame(date, method.invoke(routines));
                    assertEquals("", text);
                    break;
                default:
                    // All other groups must print nothing.
                    assertEquals(method.getName(), "", text);
            }
        }
        // 9 + 13 + 9 + 11 + 8 gives 50 routines in all. The TreeMap equals this Map because both
        // hold the same entries.
        assertEquals(Map.of("createDate", 9, "failWithException", 13, "idleLoop", 9,
                "printTimeStatus", 11, "sayHello", 8), counts);
    }

}
