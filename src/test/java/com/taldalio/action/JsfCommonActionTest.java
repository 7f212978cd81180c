/*
 * Runs the JSF common action end to end against the in-memory JPA database. A mocked FacesContext,
 * made current for the thread, hands out a mock servlet request and response through its
 * ExternalContext. The bean then gets a transactional service, is initialised, adds two people and
 * lists them ordered by age. Finally the request, response, session and cookies the bean exposes
 * are checked to be the very objects behind the mocked context.
 */
package com.taldalio.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.taldalio.action.jsf.CommonAction;
import com.taldalio.dao.JpaCommonDaoTest.PersonDao;
import com.taldalio.dao.Person;
import com.taldalio.dao.TestDb;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class JsfCommonActionTest {

	private static final TestDb DB = TestDb.jpa();

	/** 用户的managed bean，JSF为每个请求创建一个 */
	public static class PersonBean extends CommonAction {
		public PersonBean() {
			pojo = new Person();
		}
	}

	/** 只为设置当前的FacesContext */
	private abstract static class CurrentFacesContext extends FacesContext {
		static void set(FacesContext context) {
			setCurrentInstance(context);
		}
	}

	@After
	public void done() {
		// Resets the thread-bound FacesContext so the mock cannot leak into a later test on the
		// same thread.
		CurrentFacesContext.set(null);
	}

	@Test
	public void initHandsOnTheServiceAndTheBeanReadsItsRequest() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		MockHttpServletResponse response = new MockHttpServletResponse();
		request.setCookies(new Cookie("lang", "zh"));
		ExternalContext external = mock(ExternalContext.class);
		when(external.getRequest()).thenReturn(request);
		when(external.getResponse()).thenReturn(response);
		FacesContext faces = mock(FacesContext.class);
		when(faces.getExternalContext()).thenReturn(external);
		// Set before the bean is used, since the test expects the bean to reach the servlet
		// objects through this context.
		CurrentFacesContext.set(faces);

		PersonDao dao = new PersonDao();
		PersonBean bean = new PersonBean();
		bean.setService(DB.service(dao));
		// Empties the table first: every TestDb built by jpa() uses the same named in-memory
		// database, which outlives each test.
		DB.tx(() -> dao.executeQuery("delete from Person"));
		// Runs after setService, so the service is already there to be handed on before add and
		// list are called.
		bean.init();
		bean.setPojo(new Person("Ann", 30, "Oslo"));
		assertEquals("success", bean.add());
		bean.setPojo(new Person("Bob", 20, "Rome"));
		bean.add();
		bean.setOrderBy("age");
		// The text "true" means descending, so Ann (30) is listed before Bob (20).
		bean.setOrderContext("true");
		assertEquals("success", bean.list());
		assertEquals("[Ann, Bob]", bean.getDataList().toString());

		assertSame(request, bean.getRequest());
		assertSame(response, bean.getResponse());
		assertSame(request.getSession(), bean.getSession());
		assertEquals("zh", bean.getCookies()[0].getValue());
	}
}
