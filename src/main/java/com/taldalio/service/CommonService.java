package com.taldalio.service;

import com.taldalio.dao.CommonDao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every query works on whatever entity the CommonDao set through setCommonDao handles, so an
 * instance serves one DAO at a time. Methods come in families: plain, ParPer (paged, taking page,
 * rows and a total supplied by the caller), Order, Group and their combinations. Search means an
 * exact match on searchBy, Like a fuzzy one. orderContext is text, not a boolean:
 * CommonServiceImpl turns it into one with Boolean.valueOf, so only "true" in any letter case
 * counts as true, and null or any other text counts as false. The GroupOrder variants take no
 * order field, only the direction. Paged variants return a raw Map built by the DAO, unpaged ones
 * a List<Object>.
 */
public interface CommonService
{

    /**
     * 保存到数据库 .
     * @param obj 需要增加的实体类
     * @return 增加成功后的实体类
     */
    Object add(Object obj);

    /**
     * 保存到数据库 .
     * @param objS 需要增加的实体类
     * @return 增加成功后的实体类链表
     */
    List<Object> addAll(Object[] objS);

    /**
     * 删除相应的对象 .
     * @param obj 需要删除的对象
     * @return 删除的对象
     */
    Object delete(Object obj);

    /**
     * 删除相应的对象 .
     * @param objS 需要删除的对象链表
     * @return 删除的对象链表
     */
    List<Object> deleteAll(Object[] objS);

    /**
     * 修改实体类对象 .
     * @param obj 需要修改的实体类
     * @return 修改的实体类
     */
    Object edit(Object obj);
    
    /**
     * 修改实体类对象 .
     * @param objS 需要修改的实体类链表
     * @return 修改的实体类链表
     */
    List<Object> editAll(Object[] objS);

    /**
     * 通过主键获取实体类 .
     * @param id 主键
     * @return 实体类
     */
    Object get(Serializable id);

    /**
     * 获取该实体类链表所有数据 .
     * @return 实体类链表
     */
    List<Object> getAll();
    
    /**
     * 获取该实体类链表所有数据 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    Map getAllByParPer(Integer page,Integer rows,Long total);
    
    /**
     * 获取该实体类链表所有数据，可按照某个字段排序 .
     * @param orderBy 排序字段
     * @param orderContext 是否降序
     * @return 实体类链表
     */
    List<Object> getAllByOrder(String orderBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可按照某个字段排序,可分页 .
     * @param page page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy 排序字段
     * @param orderContext 是否降序
     * @return 实体类链表
     */
    Map getAllByParPerOrder(Integer page,Integer rows,Long total,String orderBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param groupBy group分组依据
     * @return 实体类链表
     */
    List<Object> getAllByGroup(String groupBy);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group分组依据
     * @return 实体类链表
     */
    Map getAllByParPerGroup(Integer page,Integer rows,Long total,String groupBy);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param groupBy group分组依据
     * @param orderContext order排序依据
     * @return 实体类链表
     */
    List<Object> getAllByGroupOrder(String groupBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行分组 .
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group分组依据
     * @param orderContext order排序依据
     * @return 实体类链表
     */
    Map getAllByParPerGroupOrder(Integer page,Integer rows,Long total,String groupBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 参数
     * @return 实体类链表
     */
    List<Object> getAllSearch(String searchBy,String searchContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    Map getAllSearchByParPer(String searchBy,String searchContext,Integer page,Integer rows,Long total);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以排序 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param orderBy 排序的依据字段
     * @param orderContext 排序 
     * @return 实体类链表
     */
    List<Object> getAllSearchByOrder(String searchBy,String searchContext,String orderBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以排序并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy 排序的依据字段
     * @param orderContext 排序 
     * @return 实体类链表
     */
    Map getAllSearchByParPerOrder(String searchBy,String searchContext,Integer page,Integer rows,Long total,String orderBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以分组 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    List<Object> getAllSearchByGroup(String searchBy,String searchContext,String groupBy);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以分组并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    Map getAllSearchByParPerGroup(String searchBy,String searchContext,Integer page,Integer rows,Long total,String groupBy);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以分组并且排序 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @param orderContext order 排序
     * @return 实体类链表
     */
    List<Object> getAllSearchByGroupOrder(String searchBy,String searchContext,String groupBy ,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行精确查找,可以排序并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @param orderContext order 排序
     * @return 实体类链表
     */
    Map getAllSearchByParPerGroupOrder(String searchBy,String searchContext,Integer page,Integer rows,Long total,String groupBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @return 实体类链表
     */
    List<Object> getAllLike(String searchBy,String searchContext);

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @return 实体类链表
     */
    Map getAllLikeByParPer(String searchBy,String searchContext,Integer page,Integer rows,Long total);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param orderBy order排序依据
     * @param orderContext order 排序,true 为降序
     * @return 实体类链表
     */
    List<Object> getAllLikeByOrder(String searchBy,String searchContext,String orderBy,String orderContext);

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页和排序,true为排序 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param orderBy order排序依据
     * @param orderContext order 排序,true 为降序
     * @return 实体类链表
     */
    Map getAllLikeByParPerOrder(String searchBy,String searchContext,Integer page,Integer rows,Long total,String orderBy,String orderContext);
    

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    List<Object> getAllLikeByGroup(String searchBy,String searchContext,String groupBy);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询，并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @return 实体类链表
     */
    Map getAllLikeByParPerGroup(String searchBy,String searchContext,Integer page,Integer rows,Long total,String groupBy);    

    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序 是否降序
     * @return 实体类链表
     */
    List<Object> getAllLikeByGroupOrder(String searchBy,String searchContext,String groupBy,String orderContext);
    
    /**
     * 获取该实体类链表所有数据，可以按照字段进行模糊查询,并且分页 .
     * @param searchBy 查找依据的实体类字段值
     * @param searchContext 查找的参数
     * @param page 页码
     * @param rows 每页多少条
     * @param total 总条数
     * @param groupBy group by 依据字段
     * @param orderContext order by 排序 是否降序
     * @return 实体类链表
     */
    Map getAllLikeByParPerGroupOrder(String searchBy,String searchContext,Integer page,Integer rows,Long total,String groupBy,String orderContext);
    
    /**
     * 获取当前的dao层 .
     * @return 当前的dao层
     */
    CommonDao getCommonDao();
    
    
    /**
     * 设置当前的dao层 .
     * @param commonDao 当前的dao类
     */
    void setCommonDao(CommonDao commonDao);
}
