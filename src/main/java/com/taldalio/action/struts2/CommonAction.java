/*
 * Struts 2 flavour of the base action. It captures the current servlet request, response and
 * cookies from ServletActionContext when the action object is created, so it must be instantiated
 * on the request's thread. setCommonService stays abstract, so concrete actions still have to
 * supply the service.
 */
package com.taldalio.action.struts2;

import com.taldalio.action.CommonActionFather;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public abstract class CommonAction extends CommonActionFather {

    /**
     * 当前的HttpServletRequest.
     * */
    private final HttpServletRequest request = ServletActionContext.getRequest();
    /**
     * 当前的HttpServletResponse.
     * */
    private final HttpServletResponse response = ServletActionContext.getResponse();
    /**
     * 请求中的Cookie.
     * */
    private final Cookie[] cookies = this.request.getCookies();

    /**
     * 获得HttpServletRequest.
     * 
     * @return HttpServletRequest
     * */
    public HttpServletRequest getRequest() {
        return this.request;
    }

    /**
     * 获得HttpServletResponse.
     * 
     * @return HttpServletResponse
     * */
    public HttpServletResponse getResponse() {
        // Sets an HTML UTF-8 content type on every call. Under the servlet API this has no effect
        // once the response is committed, and the charset is ignored after getWriter, so call it
        // before writing output.
        this.response.setContentType("text/html;charset=UTF-8");
        return this.response;
    }

    /**
     * 获得HttpSession.
     * 
     * @return HttpSession
     * */
    public HttpSession getSession() {
        // Creates a session when none exists; pass false to only look one up.
        return this.getSession(true);
    }

    /**
     * 获得HttpSession.
     * 
     * @return HttpSession
     * */
    public HttpSession getSession(boolean create) {
        return this.request.getSession(create);
    }

    /**
     * 获得Cookie.
     * 
     * @return Cookie[]
     * */
    public Cookie[] getCookies() {
        // May be null when the request carried no cookies, since the servlet API returns null in
        // that case.
        return this.cookies;
    }
}
