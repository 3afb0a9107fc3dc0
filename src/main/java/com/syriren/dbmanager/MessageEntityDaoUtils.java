/*
 * Wraps the DaoManager's greenDAO session to store, change, delete and look up MessageEntity rows.
 * The constructor takes the shared DaoManager instance and calls init with the Context before any
 * method reaches getDaoSession. Update and delete methods turn success into a boolean by catching
 * and printing exceptions. insertMessageEntity and the queries have no catch, so their exceptions
 * reach the caller. Listing methods return pages of 15 rows, largest Msg_Time first, and the
 * keyword search falls back to plain paging when its key is empty.
 */
package com.syriren.dbmanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.syriren.entity.MessageEntity;
import com.syriren.gen.MessageEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageEntityDaoUtils {
  private static final String TAG = MessageEntityDaoUtils.class.getSimpleName();
  private DaoManager mManager;

  public MessageEntityDaoUtils(Context context) {
    mManager = DaoManager.getInstance();
    mManager.init(context);
  }

  /**
   * 完成 MessageEntity 记录的插入
   *
   * @param messageEntity
   * @return
   */
  public boolean insertMessageEntity(MessageEntity messageEntity) {
    boolean flag = false;
    MessageEntity entity = messageEntity;
    // greenDAO's insert returns the new row id; only -1 is read as failure.
    flag = mManager.getDaoSession().getMessageEntityDao().insert(entity) == -1 ? false : true;

    Log.i(TAG, "insert MessageEntity :" + flag + "-->" + messageEntity.toString());
    return flag;
  }

  /**
   * 在一个事务中插入多条数据
   *
   * @param MessageEntityList
   * @return
   */
  public boolean insertMultMessageEntity(final List<MessageEntity> MessageEntityList) {
    boolean flag = false;
    try {
      // runInTx commits all rows together, or rolls all of them back if one throws, and the catch
      // then returns false; insertOrReplace overwrites a row whose key already exists, and an
      // empty list still returns true.
      mManager.getDaoSession().runInTx(new Runnable() {
        @Override
        public void run() {
          for (MessageEntity MessageEntity : MessageEntityList) {
            mManager.getDaoSession().insertOrReplace(MessageEntity);
          }
        }
      });
      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 修改一条数据
   *
   * @param messageEntity
   * @return
   */
  public boolean updateMessageEntity(MessageEntity messageEntity) {
    boolean flag = false;
    try {
      mManager.getDaoSession().update(messageEntity);
      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 修改多条数据
   *
   * @param MessageEntityList
   * @return
   */
  public boolean updateMessageList(List<MessageEntity> MessageEntityList) {
    boolean flag = false;
    try {
      // updateInTx writes the whole list in one transaction, matching each row by its key.
      mManager.getDaoSession().getMessageEntityDao().updateInTx(MessageEntityList);

      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 删除单条记录
   *
   * @param MessageEntity
   * @return
   */
  public boolean deleteMessageEntity(MessageEntity MessageEntity) {
    boolean flag = false;
    try {
      //按照id删除
      mManager.getDaoSession().delete(MessageEntity);
      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 删除多条数据
   *
   * @param MessageEntityList
   * @return
   */
  public boolean deleteMessageList(List<MessageEntity> MessageEntityList) {
    boolean flag = false;
    try {
      //按照id删除
      mManager.getDaoSession().getMessageEntityDao().deleteInTx(MessageEntityList);
      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 删除所有数据
   *
   * @return
   */
  public boolean deleteAll() {
    boolean flag = false;
    try {
      mManager.getDaoSession().deleteAll(MessageEntity.class);
      flag = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag;
  }

  /**
   * 查询所有记录
   *
   * @return
   */
  public List<MessageEntity> queryAllMessageEntity() {
    return mManager.getDaoSession().loadAll(MessageEntity.class);
  }

  /**
   * 根据页码查询记录，每页15条
   *
   * @return
   */
  public List<MessageEntity> queryListBySize(int PageCode) {
    QueryBuilder<MessageEntity> builder = mManager.getDaoSession().queryBuilder(MessageEntity.class);
    // Pages start at 0: page 2 skips 30 rows and returns rows 31 to 45 in descending Msg_Time
    // order, and a page past the end gives an empty list.
    return builder.offset(PageCode * 15).orderDesc(MessageEntityDao.Properties.Msg_Time).limit(15).list();
  }

  /**
   * 根据主键id查询记录
   *
   * @param key
   * @return
   */
  public MessageEntity queryMessageEntityById(long key) {
    // load looks up the entity's primary key and returns null when no row matches.
    return mManager.getDaoSession().load(MessageEntity.class, key);
  }

  /**
   * 根据搜索关键字查询记录
   *
   * @param key
   * @return
   */
  public List<MessageEntity> queryMessageEntity(String key, int PageCode) {
    List<MessageEntity> list;
    //判断是否有搜索关键字，如果没有则按页码查询
    if (TextUtils.isEmpty(key)) {
      list = queryListBySize(PageCode);
    } else {
      QueryBuilder<MessageEntity> builder = mManager.getDaoSession().queryBuilder(MessageEntity.class);
      // The key is wrapped as %key% and matched against title or content, so a key of "fee" with
      // page 1 returns matches 16 to 30; any % or _ inside the key also acts as a wildcard.
      list = builder.whereOr(MessageEntityDao.Properties.Msg_Title.like("%" + key + "%"), MessageEntityDao.Properties.Msg_Content.like("%" + key + "%"))
              .orderDesc(MessageEntityDao.Properties.Msg_Time).offset(PageCode * 15).limit(15).list();
    }

    return list;
  }

  /**
   * 使用native sql 进行查询操作,完全的sql语句
   * 备注：建议使用greendao接口方法进行查询
   *
   * @param sql
   * @param conditions
   * @return
   */
  public List<MessageEntity> queryMessageEntityByNativeSql(String sql, String[] conditions) {
    // greenDAO appends sql to its own SELECT over the message table, so pass the clause that
    // follows it, such as a WHERE with ? marks, which are filled in order from conditions.
    return mManager.getDaoSession().queryRaw(MessageEntity.class, sql, conditions);
  }

  /**
   * 使用queryBuilder 方式进行查询
   *
   * @param id
   * @return
   */
  public List<MessageEntity> queryMessageEntityByQueryBuilder(long id) {
    QueryBuilder<MessageEntity> queryBuilder = mManager.getDaoSession().queryBuilder(MessageEntity.class);
    // Unlike queryMessageEntityById, a missing Msg_Id yields an empty list rather than null.
    return queryBuilder.where(MessageEntityDao.Properties.Msg_Id.eq(id)).list();
  }
}
