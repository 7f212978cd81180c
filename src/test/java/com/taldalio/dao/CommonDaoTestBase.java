package com.taldalio.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldalio.dao.exception.FieldNotFoundException;
import com.taldalio.dao.exception.PoNotFoundException;

import org.junit.Before;
import org.junit.Test;

/**
 * 两个DAO实现共用的断言，每个实现一个子类，用用户那样的DAO子类。
 */
public abstract class CommonDaoTestBase {

	protected CommonDao<Person> dao;

	protected abstract TestDb db();

	/** 用户的DAO子类，构造时调用setClazz */
	protected abstract CommonDao<Person> newDao();

	/** 没有调用setClazz的DAO子类 */
	protected abstract CommonDao<Person> newDaoWithoutClazz();

	@Before
	public void emptyTable() {
		dao = newDao();
		dao.setEntityManager(db().entityManager);
		db().tx(() -> dao.executeQuery("delete from Person"));
	}

	@Test
	public void refusesQueriesWithoutEntityClassAndUnknownFields() {
		CommonDao<Person> bare = newDaoWithoutClazz();
		bare.setEntityManager(db().entityManager);
		try {
			db().tx(() -> bare.findAll());
			fail();
		} catch (PoNotFoundException e) {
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
			assertTrue(e.getMessage(), e.getMessage().contains("[id, name, age, city, address]"));
		}
		db().tx(() -> dao.persist(new Person("Ann", 30, "Oslo").street("Main")));
		db().tx(() -> dao.persist(new Person("Bob", 20, "Oslo").street("Side")));
		assertEquals("[Ann]", db().tx(() -> dao.findByNamedParam(new String[] { "address.street" }, new Object[] { "Main" })).toString());
	}
}
