package com.taldalio.service.impl;

import com.taldalio.dao.CommonDao;
import com.taldalio.service.CommonService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so each user writes a small subclass of it for an entity's DAO, set through
 * setCommonDao. Every method reaches the DAO through getCommonDao() rather than the field, so a
 * subclass overriding getCommonDao() changes the DAO for all of them. Nothing here checks that a
 * DAO is set; a call before one is assigned throws NullPointerException.
 */
public abstract class CommonServiceImpl implements CommonService
{

    /**
     * Public, so it can be assigned directly as well as through a subclass's setCommonDao.
     */
    public CommonDao commonDao;
    
    /**
     * 保存到数据库 .
     * @param obj 需要增加的实体类
     * @return 增加成功后的实体类
     */
    public Object add(Object obj)
    {
        return getCommonDao().persist(obj);
    }
    
    /**
     * 保存到数据库 .
     * @param objS 需要增加的实体类
     * @return 增加成功后的实体类链表
     */
    public List<Object> addAll(Object[] objS)
    {
        // The array is copied into a new List before the DAO sees it; deleteAll and editAll do the
        // same. A null array fails in objCastToCollection before the DAO is reached.
        return getCommonDao().persistAll(objCastToCollection(objS));
    }

    /**
     * 删除相应的对象 .
     * @param obj 需要删除的对象
     * @return 删除的对象
     */
    public Object delete(Object obj)
    {
        return getCommonDao().delete(obj);
    }

    /**
     * 删除相应的对象 .
     * @param objS 需要删除的对象
     * @return 删除的对象链表
     */
    public List<Object> deleteAll(Object[] objS)
    {
        return getCommonDao().deleteAll(objCastToCollection(objS));
    }

    /**
     * 修改实体类对象 .
     * @param obj 需要修改的实体类
     * @return 修改的实体类
     */
    public Object edit(Object obj)
    {
        return getCommonDao().update(obj);
    }

    /**
     * 修改实体类对象 .
     * @param objS 需要修改的实体类链表
     * @return 修改的实体类链表
     */
    public List<Object> editAll(Object[] objS)
    {
        return getCommonDao().updateAll(objCastToCollection(objS));
    }

    /**
     * 通过主键获取实体类 .
     * @param id 主键
     * @return 实体类
     */
    public Object get(Serializable id)
    {
        return getCommonDao().get(id);
    }

    /**
     * 获取该实体类链表所有数据 .
     * @return 实体类链表
     */
    public List<Object> getAll()
    {
        return getCommonDao().getAll();
    }
    
    /**
     * 获取该实体类链表所有数据 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    public Map getAllByParPer(Integer page,Integer rows,Long total)
    {
        // page, rows and total are passed on unchanged, null included; what a null means is
        // decided by the DAO.
        return getCommonDao().findAll_ParPerBy(page,rows,total);
    }
    
    /**
     * 获取该实体类链表所有数据，可按照某个字段排序 .
     * @param orderBy 排序字段
     * @param orderContext 是否降序
     * @return 实体类链表
     */
    public List<Object> getAllByOrder(String orderBy,String orderContext)
    {
        // orderContext is trimmed before parsing; null gives false. Without the trim "
        // true" would parse as false; with it, " TRUE " gives true.
        return getCommonDao().findAll_OrderBy(orderBy,orderContext!=null&&Boolean.valueOf(orderContext.trim()));
    }
    
    /**
     * 获取该实体类链表所有数据，可按照某个字段排序,可分页 .
     * @param page page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy 排序字段
     * @param orderContext 是否降序
     * @return 实体类链表
     */
    public Map getAllByParPerOrder(Integer page,Integer rows,Long total,String orderBy,String orderContext)
    {
        // Boolean.valueOf without a trim: null gives false, "true" in any case gives true, " true"
        // with a space gives false. The DAO takes orderBy first, then page, rows and total, unlike
        // this signature.
        return getCommonDao().findAll_Order_ParPerBy(orderBy,page,rows,total, Boolean.valueOf(orderContext));
    }
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param groupBy group分组依据
     * @return 实体类链表
     */
    public List<Object> getAllByGroup(String groupBy)
    {
        return getCommonDao().findAll_GroupBy(groupBy);
    }
   
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group分组依据
     * @return 实体类链表
     */
    public Map getAllByParPerGroup(Integer page,Integer rows,Long total,String groupBy)
    {
        return getCommonDao().findAll_Group_ParPerBy(groupBy, page, rows, total);
    }
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param groupBy group分组依据
     * @param orderContext order排序依据
     * @return 实体类链表
     */
    public List<Object> getAllByGroupOrder(String groupBy,String orderContext)
    {
        // Only a direction is passed, no order field; which column is sorted is left to the DAO.
        return getCommonDao().findAll_Order_GroupBy(groupBy,Boolean.valueOf(orderContext)); 
    }
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group分组依据
     * @param orderContext order排序依据
     * @return 实体类链表
     */
    public Map getAllByParPerGroupOrder(Integer page,Integer rows,Long total,String groupBy,String orderContext)
    {
        return getCommonDao().findAll_Order_Group_ParPerBy(groupBy,page,rows,total,Boolean.valueOf(orderContext)); 
    }
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 参数
     * @return 实体类链表
     */
    public List<Object> getAllSearch(String searchBy, String searchContext)
    {
        // Exact match on searchBy; getAllLike calls likeAll instead for a fuzzy match.
        return getCommonDao().findByNamedParam(searchBy,searchContext);
    }
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,分页.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    public Map getAllSearchByParPer(String searchBy, String searchContext,Integer page,Integer rows,Long total)
    {
        return getCommonDao().findByNamedParam_ParPerBy(searchBy,searchContext,page,rows,total);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,排序.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param orderBy 排序依据字段
     * @param orderContext 排序顺序
     * @return 实体类链表
     */
    public List<Object> getAllSearchByOrder(String searchBy, String searchContext,String orderBy, String orderContext)
    {
        return getCommonDao().findByNamedParam_OrderBy(searchBy,searchContext,orderBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,分页,排序.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy 排序依据字段
     * @param orderContext 排序顺序
     * @return 实体类链表
     */
    public Map getAllSearchByParPerOrder(String searchBy, String searchContext,Integer page,Integer rows,Long total,String orderBy, String orderContext)
    {
        // Arguments keep the service order: the search pair, the paging triple, then orderBy and
        // the parsed direction.
        return getCommonDao().findByNamedParam_Order_ParPerBy(searchBy,searchContext,page,rows,total,orderBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,分组.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    public List<Object> getAllSearchByGroup(String searchBy, String searchContext,String groupBy)
    {
        return getCommonDao().findByNamedParam_GroupBy(searchBy,searchContext,groupBy);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,分页,分组.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    public Map getAllSearchByParPerGroup(String searchBy, String searchContext,Integer page,Integer rows,Long total,String groupBy)
    {
        return getCommonDao().findByNamedParam_Group_ParPerBy(searchBy,searchContext,page,rows,total,groupBy);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,按值分组,按值排序.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序 是否降序
     * @return 实体类链表
     */
    public List<Object> getAllSearchByGroupOrder(String searchBy, String searchContext,String groupBy,String orderContext)
    {
        return getCommonDao().findByNamedParam_Order_GroupBy(searchBy,searchContext,groupBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 ,按值分组,按值排序并且分页.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序 是否降序
     * @return 实体类链表
     */
    public Map getAllSearchByParPerGroupOrder(String searchBy, String searchContext,Integer page,Integer rows,Long total,String groupBy,String orderContext)
    {
        return getCommonDao().findByNamedParam_Order_Group_ParPerBy(searchBy,searchContext,page,rows,total,groupBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @return 实体类链表
     */
    public List<Object> getAllLike(String searchBy, String searchContext)
    {
        // The fuzzy match is done entirely in likeAll; no wildcards are added to searchContext
        // here.
        return getCommonDao().likeAll(searchBy,searchContext);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    public Map getAllLikeByParPer(String searchBy, String searchContext,Integer page,Integer rows,Long total)
    {
        return getCommonDao().likeAll_ParPerBy(searchBy,searchContext,page,rows,total);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param orderBy order排序依据
     * @param orderContext order 排序顺序,true为降序
     * @return 实体类链表
     */
    public List<Object> getAllLikeByOrder(String searchBy, String searchContext,String orderBy,String orderContext)
    {
        return getCommonDao().likeAll_OrderBy(searchBy,searchContext,orderBy,Boolean.valueOf(orderContext));     
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页和排序,true为排序.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy order排序依据
     * @param orderContext order 排序顺序,true为降序
     * @return 实体类链表
     */
    public Map getAllLikeByParPerOrder(String searchBy, String searchContext,Integer page,Integer rows,Long total,String orderBy,String orderContext)
    {
        return getCommonDao().likeAll_Order_ParPerBy(searchBy,searchContext,page,rows,total,orderBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    public List<Object> getAllLikeByGroup(String searchBy, String searchContext,String groupBy)
    {
        return getCommonDao().likeAll_GroupBy(searchBy,searchContext,groupBy);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 ,并且分页.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    public Map getAllLikeByParPerGroup(String searchBy, String searchContext,Integer page,Integer rows,Long total,String groupBy)
    {
        return getCommonDao().likeAll_Group_ParPerBy(searchBy,searchContext,page,rows,total,groupBy);
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序顺序 是否降序
     * @return 实体类链表
     */
    public List<Object> getAllLikeByGroupOrder(String searchBy, String searchContext,String groupBy,String orderContext)
    {
        return getCommonDao().likeAll_Order_GroupBy(searchBy,searchContext,groupBy,Boolean.valueOf(orderContext));
    }

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页.
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序顺序 是否降序
     * @return 实体类链表
     */
    public Map getAllLikeByParPerGroupOrder(String searchBy, String searchContext,Integer page,Integer rows,Long total,String groupBy,String orderContext)
    {
        return getCommonDao().likeAll_Order_Group_ParPerBy(searchBy,searchContext,page,rows,total,groupBy,Boolean.valueOf(orderContext));
    }
    
    /**
     * 获取当前的dao层 .
     * @return 当前的dao层
     */
    public CommonDao getCommonDao()
    {
        // Returns the field as is, null until a DAO is assigned.
        return commonDao;
    }

    /**
     * 设置当前的dao层 .
     * @param commonDao 当前的dao层
     */
    public void setCommonDao(CommonDao commonDao)
    {
        this.commonDao = commonDao;
    }
    
    /**
     * Object数组转换为Collecion接口链表 .
     * @param objS Object数组
     * @return Collecion接口链表
     */
    protected List<Object> objCastToCollection(Object[] objS)
    {
        // A new ArrayList, so later changes to the list never touch the caller's array; order and
        // null elements are kept, and an empty array gives an empty list.
        List<Object> collection = new ArrayList<Object>();
        // A null array throws NullPointerException here.
        for (Object obj : objS)
        {
            collection.add(obj);
        }
        return collection;
    }
}
