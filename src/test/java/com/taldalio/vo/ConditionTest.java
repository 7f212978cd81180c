/*
 * Pins down how Condition folds its query settings into one number, one bit per feature: 1 for a
 * page set above 0 (1 to 3 here), 2 for an order field, 4 for a group field, and a search field
 * adding 8 when exact or 16 when like is "1". Empty strings and page 0 count as unset.
 */
package com.taldalio.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConditionTest {

	/**
	 * Builds a Condition from the five settings and returns its code.
	 */
	private static int code(int page, String orderBy, String groupBy, String searchBy, String like) {
		Condition c = new Condition();
		c.setPage(page);
		c.setOrderBy(orderBy);
		c.setGroupBy(groupBy);
		c.setSearchBy(searchBy);
		c.setLike(like);
		return c.getCondition();
	}

	@Test
	public void foldsPagingOrderGroupAndSearchIntoOneCode() {
		assertEquals(0, new Condition().getCondition());
		assertEquals(1, code(1, "", "", "", "0"));
		// Only the order field is set, so the code is 2.
		assertEquals(2, code(0, "age", "", "", "0"));
		assertEquals(3, code(2, "age", "", "", "0"));
		assertEquals(4, code(0, "", "city", "", "0"));
		assertEquals(5, code(1, "", "city", "", "0"));
		assertEquals(6, code(0, "age", "city", "", "0"));
		assertEquals(7, code(1, "age", "city", "", "0"));
		assertEquals(8, code(0, "", "", "city", "0"));
		assertEquals(9, code(1, "", "", "city", "0"));
		assertEquals(10, code(0, "age", "", "city", "0"));
		assertEquals(13, code(1, "", "city", "city", "0"));
		assertEquals(14, code(0, "age", "city", "city", "0"));
		// Page 3 still adds just 1, so 8 + 4 + 2 + 1 gives 15.
		assertEquals(15, code(3, "age", "city", "city", "0"));
		// A fuzzy search adds 16 instead of 8, never both.
		assertEquals(16, code(0, "", "", "name", "1"));
		assertEquals(17, code(1, "", "", "name", "1"));
		assertEquals(18, code(0, "age", "", "name", "1"));
		assertEquals(20, code(0, "", "city", "name", "1"));
		// 16 for the fuzzy search, plus 4, 2 and 1, gives 23.
		assertEquals(23, code(1, "age", "city", "name", "1"));
		// 模糊标识只在有检索字段时起作用
		assertEquals(2, code(0, "age", "", "", "1"));
	}
}
