/*
 * Binds the JPA generic DAO to Person by passing the entity class to setClazz at construction.
 */
package com.taldalio.example;

import com.taldalio.dao.jpaImpl.CommonDaoImpl;

/**
 * JPA的DAO，Spring共享的EntityManager通过setJpa4EntityManager交给它
 */
public class JpaPersonDao extends CommonDaoImpl<Person> {

	public JpaPersonDao() {
		setClazz(Person.class);
	}
}
