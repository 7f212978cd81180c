/*
 * Checks the common service through the same transactional proxy users configure, backed by the
 * Hibernate DAO on the in-memory database. Each test starts from an empty table and a fresh
 * service. One test covers adding, editing and deleting single objects and arrays; the other
 * drives one method from each listing family, where order flags arrive as strings and paged
 * results are maps holding a list and a total.
 */
package com.taldalio.service;

import static org.junit.Assert.assertEquals;

import com.taldalio.dao.HibernateCommonDaoTest.PersonDao;
import com.taldalio.dao.Person;
import com.taldalio.dao.TestDb;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class CommonServiceImplTest {

	private static final TestDb DB = TestDb.hibernate();

	private CommonService service;

	@Before
	public void emptyTable() {
		PersonDao dao = new PersonDao();
		service = DB.service(dao);
		// The database outlives each test, so rows are removed before it starts.
		DB.tx(() -> dao.executeQuery("delete from Person"));
	}

	private static String page(Map<?, ?> map) {
		return map.get("list") + " of " + map.get("total");
	}

	@Test
	public void addsEditsDeletesOneOrAnArray() {
		// add returns the saved object, which is cast back so its id can be read later.
		Person ann = (Person) service.add(new Person("Ann", 30, "Oslo"));
		List<Object> two = service.addAll(new Object[] { new Person("Bob", 20, "Rome"), new Person("Cid", 40, "Oslo") });
		Person bob = (Person) two.get(0);
		ann.setCity("Rome");
		service.edit(ann);
		bob.setAge(21);
		service.editAll(new Object[] { bob });
		assertEquals("Rome", ((Person) service.get(ann.getId())).getCity());
		assertEquals(21, (int) ((Person) service.get(bob.getId())).getAge());
		service.delete(ann);
		service.deleteAll(new Object[] { two.get(1) });
		assertEquals("[Bob]", service.getAll().toString());
	}

	@Test
	public void listsThroughEachQueryFamily() {
		service.addAll(new Object[] { new Person("Ann", 30, "Oslo"), new Person("Bob", 20, "Rome"), new Person("Cid", 40, "Oslo"),
				new Person("Dan", 25, "Paris") });
		// The total is a Long counting all 4 rows while page 1 of size 3 holds 3.
		assertEquals(4L, service.getAllByParPer(1, 3, null).get("total"));
		assertEquals(3, ((List<?>) service.getAllByParPer(1, 3, null).get("list")).size());
		// Surrounding spaces are ignored: " true " still sorts ages descending.
		assertEquals("[Cid, Ann, Dan, Bob]", service.getAllByOrder("age", " true ").toString());
		assertEquals("[Bob, Dan, Ann, Cid]", service.getAllByOrder("age", "false").toString());
		// A null order flag sorts ascending, like "false".
		assertEquals("[Bob, Dan, Ann, Cid]", service.getAllByOrder("age", null).toString());
		// The TreeSet sorts the distinct cities so the check ignores group order.
		assertEquals("[Oslo, Paris, Rome]", new TreeSet<Object>(service.getAllByGroup("city")).toString());
		assertEquals("[Rome, Paris, Oslo]", service.getAllByGroupOrder("city", "true").toString());
		assertEquals("[Cid, Ann]", service.getAllSearchByOrder("city", "Oslo", "age", "true").toString());
		// Oslo people by age descending are Cid, Ann; page 1 of size 1 is Cid, out of 2 matches.
		assertEquals("[Cid] of 2", page(service.getAllSearchByParPerOrder("city", "Oslo", 1, 1, null, "age", "true")));
		assertEquals(Arrays.asList("Oslo"), service.getAllSearchByGroup("city", "Oslo", "city"));
		// Only Dan contains a lowercase a; Ann is not matched, so the test expects the match to
		// distinguish case.
		assertEquals("[Dan]", service.getAllLike("name", "a").toString());
		// People in Oslo or Rome by age descending are Cid, Ann, Bob; page 2 of size 1 is Ann,
		// with a total of 3.
		assertEquals("[Ann] of 3", page(service.getAllLikeByParPerOrder("city", "o", 2, 1, null, "age", "true")));
	}
}
