/*
 * Binds the Hibernate 4 generic DAO to Person by passing the entity class to setClazz at
 * construction.
 */
package com.taldalio.example;

import com.taldalio.dao.hibernate4Impl.CommonDaoImpl;

/**
 * Hibernate 4的DAO，HibernateTemplate由Spring通过setEntityManager交给它
 */
public class PersonDao extends CommonDaoImpl<Person> {

	public PersonDao() {
		setClazz(Person.class);
	}
}
