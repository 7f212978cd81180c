/*
 * Tests the Struts 2 common action against the in-memory Hibernate database. Before each test a
 * fresh DAO and transactional service are built, the table is emptied, and a mock request and
 * response are registered through an empty ActionContext. Each step then uses a new action from
 * action(), as Struts would per request. The tests cover adding, listing with paging, ordering and
 * fuzzy search, editing and deleting, the failure result when the service throws, and the servlet
 * objects the action hands back.
 */
package com.taldalio.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.taldalio.action.struts2.CommonAction;
import com.taldalio.dao.HibernateCommonDaoTest.PersonDao;
import com.taldalio.dao.Person;
import com.taldalio.dao.TestDb;
import com.taldalio.service.CommonService;

import java.util.HashMap;
import java.util.List;

import javax.servlet.http.Cookie;

import com.opensymphony.xwork2.ActionContext;

import org.apache.struts2.ServletActionContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class StrutsCommonActionTest {

	private static final TestDb DB = TestDb.hibernate();

	/** 用户的Action，Struts 2为每个请求创建一个 */
	public static class PersonAction extends CommonAction {
		public PersonAction() {
			pojo = new Person();
		}

		@Override
		public void setCommonService(CommonService commonService) {
			this.commonService = commonService;
		}
	}

	private final MockHttpServletRequest request = new MockHttpServletRequest();
	private final MockHttpServletResponse response = new MockHttpServletResponse();
	private CommonService service;

	@Before
	public void request() {
		PersonDao dao = new PersonDao();
		service = DB.service(dao);
		// The named in-memory database outlives each test, so rows from earlier tests are removed
		// here.
		DB.tx(() -> dao.executeQuery("delete from Person"));
		request.setCookies(new Cookie("lang", "zh"));
		// ServletActionContext keeps the request and response in the thread's ActionContext, so
		// one must be installed before they are set.
		ActionContext.setContext(new ActionContext(new HashMap<String, Object>()));
		ServletActionContext.setRequest(request);
		ServletActionContext.setResponse(response);
	}

	@After
	public void done() {
		// Removes the thread-bound context so the mock request does not reach later tests.
		ActionContext.setContext(null);
	}

	/**
	 * Builds a new action per step, as Struts creates one per request, already wired to this
	 * test's service.
	 */
	private PersonAction action() {
		PersonAction action = new PersonAction();
		action.setCommonService(service);
		return action;
	}

	private String add(String name, int age, String city) {
		PersonAction action = action();
		action.setPojo(new Person(name, age, city));
		return action.add();
	}

	@Test
	public void addsEditsDeletesAndListsByCondition() throws Exception {
		assertEquals("success", add("Ann", 30, "Oslo"));
		assertEquals("success", add("Bob", 20, "Rome"));
		assertEquals("success", add("Cid", 40, "Oslo"));

		PersonAction action = action();
		// With no paging, order or search set, execute() lists all three rows.
		assertEquals("success", action.execute());
		assertEquals(3, action.getDataList().size());
		List<?> all = action.getDataList();

		action = action();
		action.setPage(1);
		action.setRows(2);
		action.setOrderBy("age");
		action.setOrderContext("true");
		assertEquals("success", action.list());
		// Page 1 of size 2 with ages descending (40, 30, 20) gives Cid then Ann; the total still
		// counts all 3 rows.
		assertEquals("[Cid, Ann]", action.getDataList().toString());
		assertEquals(3L, (long) action.getTotal());

		action = action();
		action.setSearchBy("name");
		action.setSearchContext("o");
		// A like value of "1" turns the name search into a substring match: only Bob contains "o".
		action.setLike("1");
		action.list();
		assertEquals("[Bob]", action.getDataList().toString());

		// Relies on the unordered list from execute() holding Ann, Bob and Cid in that order.
		Person ann = (Person) all.get(0);
		ann.setAge(31);
		action = action();
		action.setPojo(ann);
		assertEquals("success", action.edit());
		action = action();
		action.setPojoArray(new Object[] { all.get(1), all.get(2) });
		// Deleting Bob and Cid leaves only Ann, whose edited age 31 is checked next.
		assertEquals("success", action.delete());
		assertEquals("[Ann]", service.getAll().toString());
		assertEquals(31, (int) ((Person) service.getAll().get(0)).getAge());
	}

	@Test
	public void answersFailureWhenTheServiceThrows() {
		PersonAction action = action();
		// A String is no entity, so the service call throws; add() turns that into "failure"
		// rather than propagating it.
		action.setPojo("not an entity");
		assertEquals("failure", action.add());
	}

	@Test
	public void handsOnTheRequestOfTheAction() {
		PersonAction action = action();
		assertSame(request, action.getRequest());
		assertSame(response, action.getResponse());
		// The response the action hands back is expected to carry this content type.
		assertEquals("text/html;charset=UTF-8", response.getContentType());
		assertSame(request.getSession(), action.getSession());
		assertEquals("zh", action.getCookies()[0].getValue());
	}
}
