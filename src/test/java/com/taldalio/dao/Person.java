/*
 * Test entity that inherits its id from BaseEntity and adds name, age, city and an embedded
 * Address. The street of that address has no accessor and is set only through the chaining
 * street() method, so queries must reach it as the dotted path address.street. toString returns
 * just the name, which the tests compare lists against.
 */
package com.taldalio.dao;

import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.Entity;

/**
 * 测试用实体类，address.street 用来验证带点的属性路径。
 */
@Entity
public class Person extends BaseEntity {

	private String name;
	private Integer age;
	private String city;
	@Embedded
	private Address address = new Address();

	@Embeddable
	public static class Address {
		private String street;
	}

	public Person() {
	}

	public Person(String name, Integer age, String city) {
		this.name = name;
		this.age = age;
		this.city = city;
	}

	public Person street(String street) {
		this.address.street = street;
		return this;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public String toString() {
		return name;
	}
}
