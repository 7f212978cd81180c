/*
 * JPA entity for the example: a generated Long id plus name, age and city, each behind a plain
 * getter and setter.
 */
package com.taldalio.example;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * 示例实体类
 */
@Entity
public class Person {

	/**
	 * Stays null on a new object until the persistence provider assigns it on insert.
	 */
	@Id
	@GeneratedValue
	private Long id;
	private String name;
	private Integer age;
	private String city;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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
}
