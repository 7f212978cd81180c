/*
 * JSF managed bean for Person; its constructor gives the inherited pojo an empty Person to fill.
 */
package com.taldalio.example;

import com.taldalio.action.jsf.CommonAction;

/**
 * JSF的request managed bean，service由faces-config.xml注入，init()再交给commonService
 */
public class PersonBean extends CommonAction {

	public PersonBean() {
		pojo = new Person();
	}
}
