package com.taldalio.example;

import com.taldalio.service.impl.CommonServiceImpl;

/**
 * 业务类，DAO由Spring通过setCommonDao交给它
 */
public class PersonService extends CommonServiceImpl {
}
