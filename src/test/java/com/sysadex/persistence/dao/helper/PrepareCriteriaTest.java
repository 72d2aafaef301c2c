/*
 * Checks how PrepareCriteria derives its slot count from a query or call string, how an empty
 * string keeps the earlier configuration, and how add fills only the slots that count allows.
 */
package com.sysadex.persistence.dao.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * How PrepareCriteria counts and fills the values of a query or call.
 */
public class PrepareCriteriaTest {

	@Test
	public void countsBracedPartsOrPlaceholders() {
		PrepareCriteria criteria = new PrepareCriteria();
		// In call syntax only the two placeholders inside the parentheses are counted; the leading
		// result ? is not.
		criteria.createConfiguration("{? = call f(?, ?)}");
		assertEquals(2, criteria.count());
		criteria.createConfiguration("select * from t where a = ? and b = ? and c = ?");
		assertEquals(3, criteria.count());
		// An empty string changes nothing, so the count stays 3 and the earlier query string is
		// kept.
		criteria.createConfiguration("");
		assertEquals(3, criteria.count());
		assertEquals("select * from t where a = ? and b = ? and c = ?", criteria.getQueryString());
	}

	@Test
	public void fillsOnlyTheCountedSlots() {
		PrepareCriteria criteria = new PrepareCriteria();
		// With no configuration there are zero slots, so this value is dropped.
		criteria.add(0, "before any configuration");
		assertEquals(0, criteria.toArray().length);

		criteria.createConfiguration("update t set a = ? where b = ?");
		criteria.add(1, "b");
		// Index 2 is past the two slots, so the value is ignored and slot 0 stays null.
		criteria.add(2, "out of range");
		assertArrayEquals(new Object[] { null, "b" }, criteria.toArray());
		// clear empties the values but keeps the two slots.
		criteria.clear();
		assertArrayEquals(new Object[] { null, null }, criteria.toArray());
	}
}
