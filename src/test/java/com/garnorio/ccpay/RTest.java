/*
 * Reads every nested class of R by reflection and checks each static int field against the
 * resource ID layout, taking the type byte from each class's first field and requiring it to
 * differ across classes.
 */
package com.garnorio.ccpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * 按Android资源表的规则检查R：0x7f | 类型 | 序号
 */
public class RTest {

	@Test
	public void idsFollowResourceTableRule() throws Exception {
		Set<Integer> types = new HashSet<Integer>();
		for (Class<?> c : R.class.getDeclaredClasses()) {
			Field[] fields = c.getDeclaredFields();
			assertTrue(c.getSimpleName(), fields.length > 0);
			int type = -1;
			boolean[] seen = new boolean[fields.length];
			for (Field f : fields) {
				int id = f.getInt(null);
				String name = c.getSimpleName() + "." + f.getName();
				// For 0x7f020003 the unsigned shift gives 0x7f, the type byte is 0x02 and the
				// entry is 3.
				assertEquals(name, 0x7f, id >>> 24);
				if (type < 0) {
					type = (id >> 16) & 0xff;
					assertTrue("type byte shared: " + name, types.add(type));
				}
				assertEquals(name, type, (id >> 16) & 0xff);
				int entry = id & 0xffff;
				// Entries below the field count with no repeats must be exactly 0..n-1.
				assertTrue("entry out of range: " + name, entry < fields.length);
				assertFalse("entry repeated: " + name, seen[entry]);
				seen[entry] = true;
			}
		}
		// Each class adds one distinct type, so exactly ten nested classes are required.
		assertEquals(10, types.size());
	}
}
