/*
 * Mapped superclass that holds the generated Long id, so an entity extending it, such as Person,
 * inherits id as a mapped property that queries can name.
 */
package com.taldalio.dao;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * 测试用实体基类：id 由子类继承，用来验证继承来的属性也能作为查询字段。
 */
@MappedSuperclass
public abstract class BaseEntity {

	@Id
	@GeneratedValue
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
