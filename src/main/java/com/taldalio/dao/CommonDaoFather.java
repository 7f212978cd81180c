/*
 * Validates an entity class and the field names passed to its DAO methods, then builds query text
 * with named parameters for the multi-field variants, such as "from a.b.User where name=:name and
 * age=:age", in the shared query field. Each query method first calls isThrowPoNotFoundException,
 * then isThrowFiledNotFoundException for each field argument, so a rejected name throws before
 * sort or query change. setClazz must run before any query method, because it fills both clazz and
 * clazzName. Paged methods return a map whose "total" entry is the caller's value or, when that is
 * null, the result of the matching abstract getTotal* method. Field names are read lazily from
 * clazz and its superclasses into entityFields on the first check of a name without a dot.
 */
package com.taldalio.dao;

import com.taldalio.dao.exception.FieldNotFoundException;
import com.taldalio.dao.exception.PoNotFoundException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dao基类：校验实体类及其字段，拼接查询语句，总条数由子类实现。
 * 子类需调用setClazz指定实体类。
 * 比如:
 * public class UserDaoImpl extends CommonDaoFather<User> implements UserDao;
 *
 * @param <entity> 实体类类型
 */
public abstract class CommonDaoFather<entity> implements CommonDao<entity> {
    /**
     * Entity class that compareField walks, together with its superclasses, to collect field
     * names. It stays null until setClazz runs, and while it is null every query method throws
     * PoNotFoundException.
     */
    protected Class clazz;
    /**
     * Name placed after "from" in built queries. setClazz stores Class.getName(), the fully
     * qualified name, so class User in package a.b gives "from a.b.User where ...".
     */
    protected String clazzName;
    /**
     * Set only through setEntityManager; nothing in this class reads it.
     */
    protected Object entityManager;
     /**
      * Known property names of clazz. The list is empty until the first compareField call on a
      * name without a dot fills it by reflection, or until setEntityFields replaces it. It grows
      * in place, and getEntityFields returns this same list.
      */
     protected List<String> entityFields=new ArrayList<String>();//实体属性字段集合
    /**
     * Holds "desc" or "asc". Each ordering method overwrites it from its descSort flag, so it
     * keeps the value from the latest such call.
     */
    protected  String sort;
    /**
     * Text from the latest multi-name builder method. Single-name and unfiltered methods leave it
     * unchanged, so it can still hold an earlier call's text.
     */
    protected StringBuilder query;

    //判断是否抛出实体类不存在异常
    protected void isThrowPoNotFoundException()
    {
        // clazz is checked first, so when neither field is set the message points to setClazz,
        // which fills both.
        if (clazz==null){
            throw new PoNotFoundException("没有设定实体类的值，继承该类必要条件是在创建类的时候调用setClazz方法指定实体类，" +
                    "例如：{setClazz(User.class)}。");
        }
        // Reached only if setClazzName(null) ran after setClazz, or if a subclass assigned clazz
        // directly, because setClazz always derives a name from the class.
        if (clazzName==null){
            throw new PoNotFoundException("没有设定实体类名字，请先调用setClassName方法传入实体类名字。");
        }
    }

    //判断是否抛出实体类字段不存在异常
    protected void isThrowFiledNotFoundException(String param)
    {
        // compareField returns true when the name is not a known field, so a true result triggers
        // the throw. The message lists the current entityFields. A null param fails earlier, with
        // NullPointerException inside compareField.
        if(compareField(param))
        {
            throw new FieldNotFoundException(param,getClazzName(),entityFields.toString());
        }
    }

    @Override
    public int delete(Serializable id) {
        // Like get and load below, this runs only the configuration check. The id is not read
        // here, so a null id passes.
        isThrowPoNotFoundException();
        return -1;
    }

    @Override
    public entity get(Serializable id) {
        isThrowPoNotFoundException();
        return null;
    }

    @Override
    public entity load(Serializable id) {
        isThrowPoNotFoundException();
        return null;
    }

    @Override
    public List<entity> findAll() {
        isThrowPoNotFoundException();
        return null;
    }

    @Override
    public List<entity> findAll_OrderBy(String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderBy);
        // sort is set only after the field check passes, so a rejected orderBy leaves the previous
        // direction in place.
        sort=descSort?"desc":"asc";
        return null;
    }

    @Override
    public List<Object> findAll_GroupBy(String groupBy) {
        isThrowPoNotFoundException();
        // groupBy follows the same rule as the order fields: a dotted path such as "dept.id"
        // passes on its syntax alone and is never looked up in entityFields.
        isThrowFiledNotFoundException(groupBy);
        return null;

    }

    @Override
    public List<Object> findAll_Order_GroupBy(String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        // One name serves both grouping and ordering here, so it is validated once.
        isThrowFiledNotFoundException(orderGroupBy);
        sort=descSort?"desc":"asc";
        return null;

    }

    @Override
    public Map<String, Object> findAll_ParPerBy(Integer page, Integer rows,Long total) {
        isThrowPoNotFoundException();
        // A caller that already knows the count passes it in to skip getTotal. Any non-null value,
        // including 0, is kept as given.
        if(total==null)
        {
            total=getTotal();
        }
        // This map carries only "total"; page and rows are not read in this method.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map;
    }

    @Override
    public Map<String, Object> findAll_Order_ParPerBy(String orderBy, Integer page, Integer rows, Long total, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderBy);
        sort=descSort?"desc":"asc";
        // The field check and sort come before the count, so getTotal runs only for accepted
        // arguments.
        if(total==null)
        {
            total=getTotal();
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map;
    }

    @Override
    public Map<String, Object> findAll_Group_ParPerBy(String groupBy, Integer page, Integer rows,Long total) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        // The count covers the whole entity, with no filter, because this form has no filter
        // names.
        if(total==null)
        {
            total=getTotal();
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map;
    }

    @Override
    public Map<String, Object> findAll_Order_Group_ParPerBy(String orderGroupBy, Integer page, Integer rows, Long total, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        // total is resolved here before sort is set, the reverse of findAll_Order_ParPerBy, so a
        // getTotal override still sees the previous call's sort.
        if(total==null)
        {
            total=getTotal();
        }
        sort=descSort?"desc":"asc";
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map ;
    }

    @Override
    public List<entity> findByNamedParam(String name, Object nameParam) {
        isThrowPoNotFoundException();
        // The single-name form validates the field but builds no query text, so the query field
        // keeps its earlier value.
        isThrowFiledNotFoundException(name);
        return null;
    }

    @Override
    public List<entity> findByNamedParam(String[] names, Object[] nameParams) {
        isThrowPoNotFoundException();
        // Every name is validated before the query is started, so one unknown name throws with
        // query untouched. A null names array throws NullPointerException here. nameParams is not
        // read, so its length is never compared with names.
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        // For names {"name","dept.id"} on class a.b.User, the loop produces "from a.b.User where
        // name=:name and dept.id=:deptid and". Dots are dropped only from the parameter label, and
        // the path stays as written in the predicate.
        query=new StringBuilder("from "+getClazzName()+" where");
        for (String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            // lastIndexOf(" and") finds the connector the loop appended last, and delete cuts it
            // off, leaving "... dept.id=:deptid". With an empty names array there is no " and":
            // lastIndexOf returns -1, StringBuilder.delete throws StringIndexOutOfBoundsException,
            // and the catch strips " where" instead, leaving "from a.b.User".
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }
        return null;
    }

    @Override
    public List<entity> findByNamedParam_OrderBy(String name, Object nameParam, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderBy);
        sort=descSort?"desc":"asc";
        return null;
    }

    @Override
    public List<entity> findByNamedParam_OrderBy(String[] names, Object[] nameParams, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        // orderBy is checked before the filter names, so when both are bad the exception reports
        // orderBy.
        isThrowFiledNotFoundException(orderBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        // The where clause is built the same way as in the unordered array form. The direction is
        // kept only in sort, and no ordering text is appended here.
        query=new StringBuilder("from "+getClazzName()+" where");
        for(String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try {
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            query.delete(query.lastIndexOf(" where"),query.length());
        }
        return null;
    }

    @Override
    public List<Object> findByNamedParam_GroupBy(String name, Object nameParam, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        isThrowFiledNotFoundException(name);
        return null;
    }

    @Override
    public List<Object> findByNamedParam_GroupBy(String[] names, Object[] nameParams, String groupBy) {
        isThrowPoNotFoundException();
        // The group field is validated ahead of the filter names, so a bad groupBy is reported
        // first.
        isThrowFiledNotFoundException(groupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        // The select list is the raw groupBy string, which is validated but not trimmed. " name"
        // passes the trimmed field check and is inserted with its leading space.
        query=new StringBuilder("select "+groupBy+" from "+getClazzName()+" where");
        for (String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            // With names {"age"} this leaves "select name from a.b.User where age=:age". With no
            // names, the catch strips " where" and leaves "select name from a.b.User".
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }
        return null;
    }

    @Override
    public List<Object> findByNamedParam_Order_GroupBy(String name, Object nameParam, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        isThrowFiledNotFoundException(name);
        sort=descSort?"desc":"asc";
        return null;
    }

    @Override
    public List<Object> findByNamedParam_Order_GroupBy(String[] names, Object[] nameParams, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        // The single orderGroupBy name becomes the select list; the direction goes only into sort.
        query=new StringBuilder("select "+orderGroupBy+" from "+getClazzName()+" where");
        for (String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }
        return null;
    }

    @Override
    public Map<String, Object> findByNamedParam_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        if (total==null)
        {
            // The count comes from the single-name named-parameter total, so it reflects this
            // call's filter and not the whole table.
            total=getTotalByNamedParam(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map;
    }

    @Override
    public Map<String, Object> findByNamedParam_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows,Long total) {
        isThrowPoNotFoundException();
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        if (total==null)
        {
            // total is resolved before the query is built, so getTotalByNamedParam(names,
            // nameParams) runs while query still holds the previous call's text.
            total=getTotalByNamedParam(names,nameParams);
        }


        query=new StringBuilder("from "+getClazzName()+" where");
        // The map is filled before the where clause is finished. query is a separate field, so
        // this order does not change either result.
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for (String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            // The trailing " and" is trimmed the same way as in findByNamedParam(String[],
            // Object[]), and an empty names array falls back to dropping " where".
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return map;
    }

    @Override
    public Map<String, Object> findByNamedParam_Order_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderBy);
        // Both names are checked before sort changes, so a rejected orderBy leaves the direction
        // as it was.
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            total=getTotalByNamedParam(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);


        return map;
    }

    @Override
    public Map<String, Object> findByNamedParam_Order_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // Validation, sort and the count all happen before the query text is rebuilt.
            total=getTotalByNamedParam(names,nameParams);
        }

        query=new StringBuilder("from "+getClazzName()+" where");
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for(String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return map;
    }

    @Override
    public Map<String, Object> findByNamedParam_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        isThrowFiledNotFoundException(name);
        if(total==null)
        {
            // The count uses only the filter name and value; groupBy does not change which total
            // is fetched.
            total=getTotalByNamedParam(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map ;
    }

    @Override
    public Map<String, Object> findByNamedParam_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        if(total==null)
        {
            // As in the other array forms, the total is fetched through the array overload of
            // getTotalByNamedParam, and only when the caller passed null.
            total=getTotalByNamedParam(names,nameParams);
        }

        // For names {"age"} with groupBy "dept" this yields "select dept from a.b.User where
        // age=:age" once the trailing " and" is cut.
        query=new StringBuilder("select "+groupBy+" from "+getClazzName()+" where");
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for(String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return map;
    }

    @Override
    public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderGroupBy);
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // The single-name form leaves query unchanged; only sort and the returned total
            // reflect this call.
            total=getTotalByNamedParam(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();

        map.put("total",total);


        return map ;
    }

    @Override
    public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            total=getTotalByNamedParam(names,nameParams);
        }

        // orderGroupBy supplies the select list and, through sort, the direction. The filter
        // clause follows the usual equality layout.
        query=new StringBuilder("select "+orderGroupBy+" from "+getClazzName()+" where");
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for(String tem:names)
        {
            query.append(" "+tem+"=:"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return map ;
    }

    @Override
    public List<entity> likeAll(String name, Object nameParam) {
        isThrowPoNotFoundException();
        // The single-name like form validates the field only, and nameParam is not read here.
        isThrowFiledNotFoundException(name);
        return null;
    }

    @Override
    public List<entity> likeAll(String[] names, Object[] nameParams) {
        isThrowPoNotFoundException();
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        // The layout matches the equality builder but uses " like :" as the operator.
        query=new StringBuilder("from "+getClazzName()+" where");
        for (String name:names)
        {
            // {"name","dept.title"} gives "from a.b.User where name like :name and dept.title like
            // :depttitle" once the trailing " and" is cut.
            query.append(" "+name+" like :"+name.replace(".","")+" and");
        }

        try{
            // An empty names array throws here and the catch leaves just "from a.b.User", with no
            // like predicate.
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return null;
    }

    @Override
    public List<entity> likeAll_OrderBy(String name, Object nameParam, String orderBy, boolean descSort) {

        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderBy);
        sort=descSort?"desc":"asc";
        return null;
    }

    @Override
    public List<entity> likeAll_OrderBy(String[] names, Object[] nameParams, String orderBy, boolean descSort) {

        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        // sort is recorded before the query text is started; this method does not read it again.
        sort=descSort?"desc":"asc";
        query=new StringBuilder("from "+getClazzName()+" where");
        for(String name:names)
        {
            query.append(" "+name+" like :"+name.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return null;
    }

    @Override
    public List<Object> likeAll_GroupBy(String name, Object nameParam, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(groupBy);
        return null;
    }

    @Override
    public List<Object> likeAll_GroupBy(String[] names, Object[] nameParams, String groupBy) {

        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        // The group field becomes the select list ahead of the like predicates, as in the equality
        // grouping builder.
        query=new StringBuilder("select "+groupBy +" from "+getClazzName()+" where");
        for (String name:names)
        {
            query.append(" "+name+" like :"+name.replace(".","")+" and");
        }

        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return null;
    }

    @Override
    public List<Object> likeAll_Order_GroupBy(String name, Object nameParam, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderGroupBy);
        sort=descSort?"desc":"asc";
        return null;
    }

    @Override
    public List<Object> likeAll_Order_GroupBy(String[] names, Object[] nameParams, String orderGroupBy, boolean descSort) {

        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        // The direction is kept in sort; the query holds only the select list and the like
        // predicates.
        query=new StringBuilder("select "+orderGroupBy +" from "+getClazzName()+" where");
        for (String name:names)
        {
            query.append(" "+name+" like :"+name.replace(".","")+" and");
        }

        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return null;
    }

    @Override
    public Map<String, Object> likeAll_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        if (total==null)
        {
            // A null total is filled from the like-count total for the same single name and value.
            total=getTotalLikeAll(name,nameParam);
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        return map;
    }

    @Override
    public Map<String, Object> likeAll_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total) {
        isThrowPoNotFoundException();

        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        if (total==null)
        {
            // The count uses getTotalLikeAll with the array arguments and runs before the query
            // text is rebuilt.
            total=getTotalLikeAll(names,nameParams);
        }


        // The like text is assembled after the total and the map, but its result does not depend
        // on that order.
        query=new StringBuilder("from "+getClazzName()+" where");

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);

        for (String tem:names)
        {
            query.append(" "+tem+" like :"+tem.replace(".","")+" and");
        }
        try{
            // The trailing " and" is cut as in the other builders; with no names only "from
            // a.b.User" is left.
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }


        return map;
    }

    @Override
    public Map<String, Object> likeAll_Order_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderBy);
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // Validation and sort come before the count, so getTotalLikeAll is called only with
            // accepted names.
            total=getTotalLikeAll(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);


        return map;
    }

    @Override
    public Map<String, Object> likeAll_Order_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // A caller-supplied total, including 0, skips the like count entirely.
            total=getTotalLikeAll(names,nameParams);
        }

        query=new StringBuilder("from "+getClazzName()+" where");
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for (String tem:names)
        {
            query.append(" "+tem+" like :"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }


        return map;
    }

    @Override
    public Map<String, Object> likeAll_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(groupBy);
        if(total==null)
        {
            // The like total depends only on name and nameParam; groupBy does not change it.
            total=getTotalLikeAll(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();

        map.put("total",total);


        return map ;
    }

    @Override
    public Map<String, Object> likeAll_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String groupBy) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(groupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        if(total==null)
        {
            total=getTotalLikeAll(names,nameParams);
        }

        // For names {"title"} with groupBy "dept" this yields "select dept from a.b.User where
        // title like :title".
        query=new StringBuilder("select "+groupBy+" from "+getClazzName()+" where");
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for(String tem:names)
        {
            query.append(" "+tem+" like :"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }

        return map;
    }

    @Override
    public Map<String, Object> likeAll_Order_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(name);
        isThrowFiledNotFoundException(orderGroupBy);
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // The single-name form leaves query unchanged; the returned map holds only the count.
            total=getTotalLikeAll(name,nameParam);
        }

        Map<String,Object> map=new HashMap<String,Object>();

        map.put("total",total);


        return map ;
    }

    @Override
    public Map<String, Object> likeAll_Order_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderGroupBy, boolean descSort) {
        isThrowPoNotFoundException();
        isThrowFiledNotFoundException(orderGroupBy);
        for (String name:names)
        {
            isThrowFiledNotFoundException(name);
        }
        sort=descSort?"desc":"asc";
        if(total==null)
        {
            // The count runs after sort is set and before the select text is started.
            total=getTotalLikeAll(names,nameParams);
        }

        // orderGroupBy is the select list; an empty names array leaves "select dept from a.b.User"
        // after the catch below.
        query=new StringBuilder("select "+orderGroupBy+" from "+getClazzName()+" where");

        Map<String,Object> map=new HashMap<String,Object>();
        map.put("total",total);
        for (String tem:names)
        {
            query.append(" "+tem+" like :"+tem.replace(".","")+" and");
        }
        try{
            query.delete(query.lastIndexOf(" and"),query.length());
        }catch (StringIndexOutOfBoundsException e)
        {
            //没有数据，删除删除where关键字
            query.delete(query.lastIndexOf(" where"),query.length());
        }


        return map ;
    }
    /*************************************获取实体总数************************************/
    @Override
    public abstract Long getTotal();
    /**
     * Filtered counts: each paged method calls the overload that matches its own arguments, and
     * only when the caller's total is null.
     */
    @Override
    public abstract Long getTotalByNamedParam(String name, Object nameParam) ;
    @Override
    public abstract Long getTotalByNamedParam(String[] names, Object[] nameParams) ;
    /**
     * The like pair backs the likeAll paged methods, and the ByNamedParam pair backs the equality
     * paged methods.
     */
    @Override
    public abstract Long getTotalLikeAll(String name, Object nameParam) ;
    @Override
    public abstract Long getTotalLikeAll(String[] names, Object[] nameParams);


    /*************************************getter and setter************************************/

    @Override
    public Object getEntityManager() {
        return null;
    }

    @Override
    public void setEntityManager(Object entityManager) {
        // Stores the value without checking it; a null is accepted.
        this.entityManager = entityManager;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
        // clazz is assigned before the name is derived, so a null argument leaves clazz null and
        // then throws NullPointerException here. entityFields is not cleared, so names read for an
        // earlier class stay in the list.
        setClazzName(getClazz().getName());
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        // Replaces only the name placed after "from"; clazz and entityFields keep their values.
        this.clazzName = clazzName;
    }

    public List<String> getEntityFields() {
        // Returns the list itself, so a caller's changes alter what compareField accepts.
        return entityFields;
    }

    public void setEntityFields(List<String> entityFields) {
        // A non-empty list is used as given and stops reflection. An empty list is filled in place
        // on the next check, so it must be mutable. A null list makes compareField throw
        // NullPointerException.
        this.entityFields = entityFields;
    }

    /**
     * Returns true when field is unknown. Dotted names are judged only by isPropertyPath, so
     * "dept.id" is accepted even when entityFields has no "dept". Other names are trimmed and
     * matched exactly, with case sensitivity.
     */
    protected boolean compareField(String field)
    {
        if(field.contains("."))
        {
            return !isPropertyPath(field);
        }
        // Fields are read by reflection only while the list is empty, so a non-empty list given
        // through setEntityFields is used as it is. The fields of clazz come first, then those
        // inherited from each superclass.
        if(entityFields.size()==0)
        {
            //读取属性字段
            for (Class<?> c=getClazz();c!=null;c=c.getSuperclass())
            for (Field fi:c.getDeclaredFields()) {
                // getDeclaredFields includes private and static fields, so any declared name,
                // including a constant, passes the check. A name declared again in a superclass is
                // added twice, which does not affect the lookup.
                entityFields.add(fi.getName());
            }
        }
        // b flips to false on the first exact match. For example, " age " is trimmed to "age",
        // matches an age field, and the method returns false.
        boolean b=true;
        for(String fieldSign:entityFields)
        {
            if(fieldSign.equals(field.trim()))
            {
                b=false;
                break;
            }
        }
        return b;
    }

    //判断是否为由标识符组成的属性路径，如 user.name
    private boolean isPropertyPath(String field)
    {
        // trim removes only outer spaces. The -1 limit keeps empty segments, so "user." or
        // "user..name" produces an empty part and is rejected, while "user.name" gives [user,
        // name].
        for (String part:field.trim().split("\\.",-1))
        {
            // Each segment must start like a Java identifier, so "user.1st" fails on its leading
            // digit.
            if(part.length()==0||!Character.isJavaIdentifierStart(part.charAt(0)))
            {
                return false;
            }
            for (int i=1;i<part.length();i++)
            {
                // The remaining characters must be identifier parts, so "user.first name" fails on
                // the inner space.
                if(!Character.isJavaIdentifierPart(part.charAt(i)))
                {
                    return false;
                }
            }
        }
        // Reached only after every segment passes. Java keywords are not excluded, so "a.class" is
        // accepted.
        return true;
    }

}
