/*
 * Runs the same shared DAO assertions against the JPA implementation, again with one DAO that
 * calls setClazz and an anonymous one that does not.
 */
package com.taldalio.dao;

import com.taldalio.dao.jpaImpl.CommonDaoImpl;

public class JpaCommonDaoTest extends CommonDaoTestBase {

	private static final TestDb DB = TestDb.jpa();

	/** 用户的DAO */
	public static class PersonDao extends CommonDaoImpl<Person> {
		public PersonDao() {
			setClazz(Person.class);
		}
	}

	@Override
	protected TestDb db() {
		return DB;
	}

	@Override
	protected CommonDao<Person> newDao() {
		return new PersonDao();
	}

	@Override
	protected CommonDao<Person> newDaoWithoutClazz() {
		return new CommonDaoImpl<Person>() {
		};
	}
}
