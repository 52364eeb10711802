/*
 * Uses reflection to check that R has eight nested classes and that every public field in them
 * holds an int id with top byte 0x7f, no id repeats, each class uses a single type byte, and no
 * two classes share one.
 */
package com.lorbelix.geography103305;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFormOneTableOfDistinctTypesAndEntries() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        Class<?>[] classes = R.class.getDeclaredClasses();
        assertEquals(8, classes.length);
        for (Class<?> c : classes) {
            Set<Integer> own = new HashSet<>();
            for (Field f : c.getFields()) {
                // Passing null reads the static value, so an instance field or one not readable as
                // int makes the test throw.
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                // Bits 16 to 23 give the type byte, for example 0x7f030001 gives 0x03.
                own.add((id >> 16) & 0xff);
                assertTrue("repeated id " + f.getName(), ids.add(id));
            }
            assertEquals(c.getSimpleName() + " types", 1, own.size());
            // Here own holds exactly one type, so addAll returns false only when an earlier class
            // already used that type.
            assertTrue("shared type " + c.getSimpleName(), types.addAll(own));
        }
    }
}
