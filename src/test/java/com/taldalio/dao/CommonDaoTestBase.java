/*
 * Holds the DAO assertions that both implementations must pass; each subclass supplies a TestDb
 * plus factories for a DAO that calls setClazz and one that does not. Before every test a fresh
 * DAO receives the TestDb's entity manager object and the Person table is emptied. Each DAO call
 * is wrapped in its own transaction through tx, and most tests start from the four rows of seed.
 * Results are compared as strings through Person.toString, which gives the name; sorted is used
 * where a query gives no order, and page renders a paged map as list and total.
 */
package com.taldalio.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldalio.dao.exception.FieldNotFoundException;
import com.taldalio.dao.exception.PoNotFoundException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

/**
 * 两个DAO实现共用的断言，每个实现一个子类，用用户那样的DAO子类。
 */
public abstract class CommonDaoTestBase {

	/**
	 * Replaced before every test by emptyTable, so no DAO state carries between tests.
	 */
	protected CommonDao<Person> dao;

	/**
	 * Supplies the database and transaction manager that the DAO and tx work against.
	 */
	protected abstract TestDb db();

	/** 用户的DAO子类，构造时调用setClazz */
	protected abstract CommonDao<Person> newDao();

	/** 没有调用setClazz的DAO子类 */
	protected abstract CommonDao<Person> newDaoWithoutClazz();

	@Before
	public void emptyTable() {
		dao = newDao();
		dao.setEntityManager(db().entityManager);
		// The named in-memory database outlives each test, so leftover rows are deleted first.
		db().tx(() -> dao.executeQuery("delete from Person"));
	}

	/**
	 * Runs one unit of work in its own transaction, so each call commits, or rolls back on a
	 * runtime exception, before the next starts.
	 */
	protected <T> T tx(Callable<T> work) {
		return db().tx(work);
	}

	/** Ann 30 Oslo, Bob 20 Rome, Cid 40 Oslo, Dan 25 Paris */
	protected List<Person> seed() {
		// Inserts in this order, so the returned list and the generated ids follow Ann, Bob, Cid,
		// Dan.
		return tx(() -> dao.persistAll(Arrays.asList(new Person("Ann", 30, "Oslo"), new Person("Bob", 20, "Rome"),
				new Person("Cid", 40, "Oslo"), new Person("Dan", 25, "Paris"))));
	}

	/**
	 * Turns each element into text and sorts the texts, so checks on unordered queries do not
	 * depend on row order.
	 */
	private static String sorted(List<?> list) {
		List<String> texts = new ArrayList<String>();
		for (Object o : list) {
			texts.add(String.valueOf(o));
		}
		Collections.sort(texts);
		return texts.toString();
	}

	/**
	 * Renders a paged result map as its list followed by its total, such as "[Dan, Bob] of 4".
	 */
	private static String page(Map<String, Object> map) {
		return map.get("list") + " of " + map.get("total");
	}

	@Test
	public void writesAndDeletesOneOrAListAndById() {
		// Each insert variant returns an entity the test keeps using for its id and for later
		// updates.
		Person ann = tx(() -> dao.persist(new Person("Ann", 30, "Oslo")));
		Person bob = tx(() -> dao.save(new Person("Bob", 20, "Rome")));
		Person cid = tx(() -> dao.saveOrUpdate(new Person("Cid", 40, "Oslo")));
		List<Person> more = tx(() -> dao.saveAll(Arrays.asList(new Person("Dan", 25, "Paris"), new Person("Eve", 35, "Rome"))));
		ann.setAge(31);
		// update returns the very entity it was passed.
		assertEquals(ann, tx(() -> dao.update(ann)));
		bob.setCity("Oslo");
		tx(() -> dao.merge(bob));
		// Merging a new, unsaved Person inserts it and returns a copy with a generated id, as the
		// next checks confirm.
		Person fay = tx(() -> dao.merge(new Person("Fay", 45, "Lyon")));
		assertNotNull(cid.getId());
		assertNotNull(fay.getId());
		fay.setAge(46);
		cid.setAge(41);
		// Two updates share one transaction; the lambda returns the last result.
		tx(() -> {
			dao.update(fay);
			return dao.update(cid);
		});
		assertEquals("[Ann, Bob, Cid, Dan, Eve, Fay]", sorted(tx(() -> dao.findAll())));
		assertEquals(46, (int) tx(() -> dao.get(fay.getId())).getAge());
		assertEquals(41, (int) tx(() -> dao.get(cid.getId())).getAge());
		tx(() -> dao.delete(fay));
		assertEquals(31, (int) tx(() -> dao.get(ann.getId())).getAge());
		assertEquals("Oslo", tx(() -> dao.get(bob.getId())).getCity());
		assertEquals("[Ann, Bob, Cid, Dan, Eve]", sorted(tx(() -> dao.findAll())));

		tx(() -> dao.delete(ann));
		tx(() -> dao.deleteAll(more));
		// Deleting by id returns the number of rows removed, 1 here, after which get returns null.
		assertEquals(1, (int) tx(() -> dao.delete(bob.getId())));
		assertNull(tx(() -> dao.get(bob.getId())));
		assertEquals("[Cid]", tx(() -> dao.findAll()).toString());
		List<Person> rest = seed();
		tx(() -> {
			// Removes the reseeded Ann and Bob by id, leaving the earlier Cid plus the reseeded
			// Cid and Dan.
			dao.deleteAll(new Serializable[] { rest.get(0).getId(), rest.get(1).getId() });
			return null;
		});
		assertEquals("[Cid, Cid, Dan]", sorted(tx(() -> dao.findAll())));
	}

	@Test
	public void readsByIdAndAll() {
		Long id = seed().get(1).getId();
		assertEquals("Bob", tx(() -> dao.get(id)).getName());
		// getName is read inside the transaction because load may return a lazy reference that
		// needs an open session.
		assertEquals("Bob", tx(() -> dao.load(id).getName()));
		assertEquals("[Ann, Bob, Cid, Dan]", sorted(tx(() -> dao.getAll())));
		assertEquals("[Ann, Bob, Cid, Dan]", sorted(tx(() -> dao.loadAll())));
		// Counts every row and returns the count as a Long.
		assertEquals(4L, (long) tx(() -> dao.getTotal()));
	}

	@Test
	public void listsAllOrderedGroupedAndPaged() {
		seed();
		// true orders descending: ages 40, 30, 25, 20.
		assertEquals("[Cid, Ann, Dan, Bob]", tx(() -> dao.findAll_OrderBy("age", true)).toString());
		assertEquals("[Bob, Dan, Ann, Cid]", tx(() -> dao.findAll_OrderBy("age", false)).toString());
		// Ascending by id follows insertion order.
		assertEquals("[Ann, Bob, Cid, Dan]", tx(() -> dao.findAll_OrderBy("id", false)).toString());
		// Grouping yields the distinct city values rather than people.
		assertEquals("[Oslo, Paris, Rome]", sorted(tx(() -> dao.findAll_GroupBy("city"))));
		assertEquals("[Rome, Paris, Oslo]", tx(() -> dao.findAll_Order_GroupBy("city", true)).toString());
		assertEquals(2, ((List<?>) tx(() -> dao.findAll_ParPerBy(2, 2, null)).get("list")).size());
		// Page 2 of size 2 over descending ages (Cid, Ann, Dan, Bob) gives Dan and Bob, and the
		// total counts all 4 rows.
		assertEquals("[Dan, Bob] of 4", page(tx(() -> dao.findAll_Order_ParPerBy("age", 2, 2, null, true))));
		assertEquals(2, ((List<?>) tx(() -> dao.findAll_Group_ParPerBy("city", 1, 2, null)).get("list")).size());
		// Cities ascending are Oslo, Paris, Rome, so page 2 of size 2 holds only Rome, yet the
		// total is 4: it counts rows, not groups.
		assertEquals("[Rome] of 4", page(tx(() -> dao.findAll_Order_Group_ParPerBy("city", 2, 2, null, false))));
	}

	@Test
	public void searchesExactlyOnOneOrSeveralFields() {
		seed();
		assertEquals("[Ann, Cid]", sorted(tx(() -> dao.findByNamedParam("city", "Oslo"))));
		// Every field and value pair must match: Oslo together with 40 leaves only Cid.
		assertEquals("[Cid]", tx(() -> dao.findByNamedParam(new String[] { "city", "age" }, new Object[] { "Oslo", 40 })).toString());
		assertEquals("[Cid, Ann]", tx(() -> dao.findByNamedParam_OrderBy("city", "Oslo", "age", true)).toString());
		assertEquals("[Ann, Cid]", tx(() -> dao.findByNamedParam_OrderBy(new String[] { "city" }, new Object[] { "Oslo" }, "age", false)).toString());
		assertEquals("[Oslo]", tx(() -> dao.findByNamedParam_GroupBy("city", "Oslo", "city")).toString());
		// Grouping by age over the rows matching Oslo and 30 yields the age value itself.
		assertEquals("[30]", tx(() -> dao.findByNamedParam_GroupBy(new String[] { "city", "age" }, new Object[] { "Oslo", 30 }, "age")).toString());
		assertEquals("[40, 30]", tx(() -> dao.findByNamedParam_Order_GroupBy("city", "Oslo", "age", true)).toString());
		assertEquals("[30, 40]", tx(() -> dao.findByNamedParam_Order_GroupBy(new String[] { "city" }, new Object[] { "Oslo" }, "age", false)).toString());
		assertEquals("[Ann, Cid]", sorted((List<?>) tx(() -> dao.findByNamedParam_ParPerBy("city", "Oslo", 1, 5, null)).get("list")));
		assertEquals("[Cid] of 1", page(tx(() -> dao.findByNamedParam_ParPerBy(new String[] { "city", "age" }, new Object[] { "Oslo", 40 }, 1, 5, null))));
		// Oslo rows by age descending are Cid, Ann; page 2 of size 1 is Ann, and the total counts
		// the 2 matches.
		assertEquals("[Ann] of 2", page(tx(() -> dao.findByNamedParam_Order_ParPerBy("city", "Oslo", 2, 1, null, "age", true))));
		assertEquals("[Cid] of 2", page(tx(() -> dao.findByNamedParam_Order_ParPerBy(new String[] { "city" }, new Object[] { "Oslo" }, 1, 1, null, "age", true))));
		// The total counts the 2 matching rows even though grouping by city leaves one group.
		assertEquals("[Oslo] of 2", page(tx(() -> dao.findByNamedParam_Group_ParPerBy("city", "Oslo", 1, 5, null, "city"))));
		assertEquals("[40] of 1", page(tx(() -> dao.findByNamedParam_Group_ParPerBy(new String[] { "city", "age" }, new Object[] { "Oslo", 40 }, 1, 5, null, "age"))));
		assertEquals("[30] of 2", page(tx(() -> dao.findByNamedParam_Order_Group_ParPerBy("city", "Oslo", 2, 1, null, "age", true))));
		assertEquals("[40, 30] of 2", page(tx(() -> dao.findByNamedParam_Order_Group_ParPerBy(new String[] { "city" }, new Object[] { "Oslo" }, 1, 5, null, "age", true))));
	}

	@Test
	public void searchesFuzzilyOnOneOrSeveralFields() {
		seed();
		// Fuzzy matching is a substring test: Oslo and Rome contain o, Paris does not.
		assertEquals("[Ann, Bob, Cid]", sorted(tx(() -> dao.likeAll("city", "o"))));
		// Both substrings must match: only Dan has a name containing a and a city containing ar.
		assertEquals("[Dan]", tx(() -> dao.likeAll(new String[] { "name", "city" }, new Object[] { "a", "ar" })).toString());
		// false orders ascending: Bob 20, Ann 30, Cid 40.
		assertEquals("[Bob, Ann, Cid]", tx(() -> dao.likeAll_OrderBy("city", "o", "age", false)).toString());
		assertEquals("[Cid, Ann]", tx(() -> dao.likeAll_OrderBy(new String[] { "city" }, new Object[] { "sl" }, "age", true)).toString());
		assertEquals("[Oslo, Rome]", sorted(tx(() -> dao.likeAll_GroupBy("city", "o", "city"))));
		assertEquals("[Oslo]", tx(() -> dao.likeAll_GroupBy(new String[] { "city" }, new Object[] { "sl" }, "city")).toString());
		assertEquals("[Rome, Oslo]", tx(() -> dao.likeAll_Order_GroupBy("city", "o", "city", true)).toString());
		assertEquals("[Oslo, Rome]", tx(() -> dao.likeAll_Order_GroupBy(new String[] { "city" }, new Object[] { "o" }, "city", false)).toString());
		Object[] oslo = { "Oslo" };
		assertEquals("[Ann, Cid]", sorted(tx(() -> dao.likeAll(new String[] { "city" }, oslo))));
		// A whole value given to likeAll matches the same rows as the exact search.
		assertEquals("[Ann, Cid]", sorted(tx(() -> dao.findByNamedParam(new String[] { "city" }, oslo))));
		assertEquals(2, ((List<?>) tx(() -> dao.likeAll_ParPerBy("city", "o", 1, 2, null)).get("list")).size());
		// The total is a Long counting all 3 matches while the page holds only 2.
		assertEquals(3L, tx(() -> dao.likeAll_ParPerBy("city", "o", 1, 2, null)).get("total"));
		assertEquals("[Ann, Cid] of 2", page(tx(() -> dao.likeAll_ParPerBy(new String[] { "city" }, new Object[] { "sl" }, 1, 5, null))));
		// People in Oslo or Rome by age descending are Cid, Ann, Bob; page 2 of size 1 is Ann.
		assertEquals("[Ann] of 3", page(tx(() -> dao.likeAll_Order_ParPerBy("city", "o", 2, 1, null, "age", true))));
		assertEquals("[Cid, Ann] of 3", page(tx(() -> dao.likeAll_Order_ParPerBy(new String[] { "city" }, new Object[] { "o" }, 1, 2, null, "age", true))));
		assertEquals("[Oslo, Rome]", sorted((List<?>) tx(() -> dao.likeAll_Group_ParPerBy("city", "o", 1, 5, null, "city")).get("list")));
		assertEquals("[Oslo] of 2", page(tx(() -> dao.likeAll_Group_ParPerBy(new String[] { "city" }, new Object[] { "sl" }, 1, 5, null, "city"))));
		// Groups descending are Rome, Oslo, so page 1 of size 1 is Rome; the total counts the 3
		// matching rows.
		assertEquals("[Rome] of 3", page(tx(() -> dao.likeAll_Order_Group_ParPerBy("city", "o", 1, 1, null, "city", true))));
		assertEquals("[Oslo, Rome] of 3", page(tx(() -> dao.likeAll_Order_Group_ParPerBy(new String[] { "city" }, new Object[] { "o" }, 1, 5, null, "city", false))));
	}

	@Test
	public void executesQueriesWithNumberedParameters() {
		Long cid = seed().get(2).getId();
		// Numbered placeholders bind the trailing arguments in order: ?1 to Oslo, ?2 to 35.
		assertEquals("[Cid]", tx(() -> dao.executeQuery("from Person where city=?1 and age>?2", "Oslo", 35)).toString());
		assertEquals("[Cid]", tx(() -> dao.executeQuery("from Person where city<>'Deleted' and age>?1", 35)).toString());
		// The same method runs update statements; the next read, in a new transaction, sees age
		// 50.
		tx(() -> dao.executeQuery("update Person set age=?1 where id=?2", 50, cid));
		assertEquals(50, (int) tx(() -> dao.get(cid)).getAge());
	}

	@Test
	public void refusesQueriesWithoutEntityClassAndUnknownFields() {
		// Built without setClazz, so its queries are expected to fail with PoNotFoundException.
		CommonDao<Person> bare = newDaoWithoutClazz();
		bare.setEntityManager(db().entityManager);
		try {
			db().tx(() -> bare.findAll());
			fail();
		} catch (PoNotFoundException e) {
			// The message names setClazz to point at the missing call.
			assertTrue(e.getMessage().contains("setClazz"));
		}
		try {
			db().tx(() -> bare.likeAll_ParPerBy("name", "A", 1, 2, null));
			fail();
		} catch (PoNotFoundException expected) {
		}
		try {
			db().tx(() -> dao.findAll_OrderBy("salary", true));
			fail();
		} catch (FieldNotFoundException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("'salary'"));
			// The message lists the known fields, the entity's own ones first and the inherited id
			// last.
			assertTrue(e.getMessage(), e.getMessage().contains("[name, age, city, address, id]"));
		}
		db().tx(() -> dao.persist(new Person("Ann", 30, "Oslo").street("Main")));
		db().tx(() -> dao.persist(new Person("Bob", 20, "Oslo").street("Side")));
		// A dotted path reaches the street field inside the embedded address.
		String[] street = { "address.street" };
		assertEquals("[Ann]", db().tx(() -> dao.findByNamedParam(street, new Object[] { "Main" })).toString());
		assertEquals("[Bob]", db().tx(() -> dao.findByNamedParam(street, new Object[] { "Side" })).toString());
		assertEquals(1L, (long) tx(() -> dao.getTotalByNamedParam(new String[] { "address.street", "city" }, new Object[] { "Main", "Oslo" })));
		// Main and Side both contain i and both rows are in Oslo, so the fuzzy count is 2, while
		// the exact count above matches only Ann.
		assertEquals(2L, (long) tx(() -> dao.getTotalLikeAll(new String[] { "address.street", "city" }, new Object[] { "i", "sl" })));
	}
}
