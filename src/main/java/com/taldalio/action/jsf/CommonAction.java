/*
 * JSF flavour of the base action. It captures the servlet request, response and cookies from the
 * current FacesContext in field initializers, so the bean must be created during a faces request,
 * and the captured objects belong to that request. After injection it hands the service over to
 * the base class.
 */
package com.taldalio.action.jsf;

import com.taldalio.action.CommonActionFather;
import com.taldalio.service.CommonService;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class CommonAction extends CommonActionFather {

    protected CommonService service;

    /**
     * Runs after injection, so setService must already have been called; otherwise commonService
     * becomes null and the action methods hit a null service.
     */
    @PostConstruct
    public void init() {
        this.setCommonService(this.getService());
    }

    @Override
    public void setCommonService(CommonService commonService) {
        this.commonService = commonService;
    }

    // 获得HttpServletRequest
    private final HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
            .getRequest();
    // 获得HttpServletResponse
    private final HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext()
            .getResponse();
    // 获得Cookie
    private final Cookie[] cookies = this.request.getCookies();

    public HttpServletRequest getRequest() {
        return this.request;
    }

    public HttpServletResponse getResponse() {
        return this.response;
    }

    /**
     * Creates a session when none exists; getSession(false) only looks one up.
     */
    public HttpSession getSession() {
        return this.getSession(true);
    }

    public HttpSession getSession(boolean create) {
        return this.request.getSession(create);
    }

    /**
     * May be null when the request carried no cookies, as the servlet API returns null in that
     * case.
     */
    public Cookie[] getCookies() {
        return this.cookies;
    }

    public CommonService getService() {
        return service;
    }

    public void setService(CommonService service) {
        this.service = service;
    }
}
