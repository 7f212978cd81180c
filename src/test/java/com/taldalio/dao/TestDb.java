/*
 * Builds one H2 in-memory database per persistence flavour and hands out what a DAO and a service
 * need to use it. hibernate() and jpa() each produce a transaction manager and the object DAOs
 * take through setEntityManager: a HibernateTemplate or a shared EntityManager. service() wires a
 * DAO into a PersonService wrapped by a transactional proxy, while tx() runs a callback in one
 * transaction on the same manager, so test code and service calls see the same data.
 */
package com.taldalio.dao;

import java.util.Properties;
import java.util.concurrent.Callable;

import javax.persistence.EntityManagerFactory;

import com.taldalio.service.CommonService;
import com.taldalio.service.impl.CommonServiceImpl;

import org.hibernate.SessionFactory;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate4.HibernateTemplate;
import org.springframework.orm.hibernate4.HibernateTransactionManager;
import org.springframework.orm.hibernate4.LocalSessionFactoryBuilder;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.interceptor.TransactionProxyFactoryBean;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 测试用的H2内存数据库：用户那样把HibernateTemplate或共享的EntityManager交给DAO，每次调用一个事务。
 */
public class TestDb {

	private final PlatformTransactionManager transactionManager;

	/**
	 * Either a HibernateTemplate or a shared EntityManager, typed Object so both DAO
	 * implementations accept it.
	 */
	public final Object entityManager;

	private TestDb(PlatformTransactionManager transactionManager, Object entityManager) {
		this.transactionManager = transactionManager;
		this.entityManager = entityManager;
	}

	private static DriverManagerDataSource dataSource(String name) {
		// DB_CLOSE_DELAY=-1 keeps the named database alive for the whole JVM, so every TestDb
		// built with the same name shares its tables and rows.
		return new DriverManagerDataSource("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", "sa", "");
	}

	public static TestDb hibernate() {
		LocalSessionFactoryBuilder builder = new LocalSessionFactoryBuilder(dataSource("hibernate"));
		builder.addAnnotatedClasses(Person.class);
		builder.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
		// The schema is created from the mapped entity when the factory is built.
		builder.setProperty("hibernate.hbm2ddl.auto", "create");
		SessionFactory sessionFactory = builder.buildSessionFactory();
		return new TestDb(new HibernateTransactionManager(sessionFactory), new HibernateTemplate(sessionFactory));
	}

	public static TestDb jpa() {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource("jpa"));
		// Scans the package of Person for entities instead of listing classes.
		factory.setPackagesToScan(Person.class.getPackage().getName());
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		factory.getJpaPropertyMap().put("hibernate.hbm2ddl.auto", "create");
		// Outside a Spring container nothing calls this, and the factory is only built here,
		// before getObject.
		factory.afterPropertiesSet();
		EntityManagerFactory emf = factory.getObject();
		// The shared EntityManager delegates to the one bound to the current JpaTransactionManager
		// transaction.
		return new TestDb(new JpaTransactionManager(emf), SharedEntityManagerCreator.createSharedEntityManager(emf));
	}

	/** 用户的业务类 */
	public static class PersonService extends CommonServiceImpl {
	}

	/** 用户那样配置的业务类：DAO由setCommonDao交给它，事务由TransactionProxyFactoryBean加上 */
	public CommonService service(CommonDao<Person> dao) {
		// The DAO is given this database's entity manager object here, so callers need not do it.
		dao.setEntityManager(entityManager);
		PersonService service = new PersonService();
		service.setCommonDao(dao);
		TransactionProxyFactoryBean proxy = new TransactionProxyFactoryBean();
		proxy.setTransactionManager(transactionManager);
		proxy.setTarget(service);
		Properties attributes = new Properties();
		// Every service method runs in a transaction, joining one already open.
		attributes.setProperty("*", "PROPAGATION_REQUIRED");
		proxy.setTransactionAttributes(attributes);
		// Builds the proxy that getObject returns; it is cast to CommonService, the interface
		// callers use.
		proxy.afterPropertiesSet();
		return (CommonService) proxy.getObject();
	}

	/** 在一个事务中执行 */
	public <T> T tx(Callable<T> work) {
		// A runtime exception leaves the callback unchanged, so the transaction rolls back and
		// tests can catch its exact type; checked exceptions are wrapped because the callback
		// cannot throw them.
		return new TransactionTemplate(transactionManager).execute(status -> {
			try {
				return work.call();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
