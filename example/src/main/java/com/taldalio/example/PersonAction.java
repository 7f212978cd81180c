/*
 * Struts 2 action for Person: the constructor gives pojo an empty Person to receive request
 * parameters, and the override stores the injected service in the inherited field.
 */
package com.taldalio.example;

import com.taldalio.action.struts2.CommonAction;
import com.taldalio.service.CommonService;

/**
 * Struts 2的Action，请求参数pojo.name、pojo.age、pojo.city、pojo.id填入pojo
 */
public class PersonAction extends CommonAction {

	public PersonAction() {
		pojo = new Person();
	}

	@Override
	public void setCommonService(CommonService commonService) {
		this.commonService = commonService;
	}
}
