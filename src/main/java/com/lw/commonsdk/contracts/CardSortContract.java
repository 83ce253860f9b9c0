/*
 * Builds, saves and resets the order of home-screen cards stored in greenDAO for a View that shows
 * them. getSortMainCard reads the cards and drops those that the user's sex value or the last
 * device's capabilities rule out. It then renders the visible cards, a separator row with id -1,
 * and the hidden cards. updateSortMainCard takes that list back in its new order, marks every row
 * from the separator on as hidden and saves the positions. resetSortMainCard restores id order,
 * makes all cards visible and clears the edited flag.
 */
package com.lw.commonsdk.contracts;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排序卡片
 */
public interface CardSortContract {

    interface View extends RequestContract.View {
        /**
         * 渲染卡片排序列表数据
         *
         * @param mainCardEntityList
         */
        default void renderCardList(List<MainCardEntity> mainCardEntityList) {
        }
    }


    class Presenter extends RequestContract.Presenter<View> {

        public Presenter() {
        }

        /**
         * 查询排序后的卡片列表
         */
        public void getSortMainCard() {
            List<MainCardEntity> mainCardEntityList = new ArrayList<>();
            List<MainCardEntity> noMainCardEntityList = new ArrayList<>();
            MainCardEntityDao mainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Clears greenDAO's identity cache for this DAO, so the query builds fresh entities
            // from the database instead of returning cached instances a screen may have changed.
            mainCardEntityDao.detachAll();
            // Card 1 is always left out in SQL; card 7 is left out too unless the user's sex value
            // is 0.
            List<Integer> excludedIds = new ArrayList<>();
            excludedIds.add(1);
            if (SharedPreferencesUtil.getInstance().getUserSex() != 0) {
                excludedIds.add(7);
            }
            // Sort decides the order; Id breaks ties between cards with equal Sort.
            List<MainCardEntity> list = mainCardEntityDao.queryBuilder()
                    .where(MainCardEntityDao.Properties.Id.notIn(excludedIds))
                    .orderAsc(MainCardEntityDao.Properties.Sort, MainCardEntityDao.Properties.Id)
                    .list();
            if (!list.isEmpty()) {
                String mac = SharedPreferencesUtil.getInstance().getLastDeviceNum();
                for (Iterator<MainCardEntity> iterator = list.iterator(); iterator.hasNext(); ) {
                    MainCardEntity mainCardEntity = iterator.next();
                    int cardId = mainCardEntity.getId().intValue();
                    // Cards 5, 6, 8 and 9 each stay only when the last device supports the config
                    // code tested for them; other ids pass untouched.
                    switch (cardId) {
                        case 1:
                            iterator.remove();
                            break;
                        case 5:
                            if (!SdkManager.getInstance().isSupportConfig(2, mac)) {
                                iterator.remove();
                            }
                            break;
                        case 6:
                            if (!SdkManager.getInstance().isSupportConfig(1, mac)) {
                                iterator.remove();
                            }
                            break;
                        case 7:
                            // Card 7 needs both a sex value of 0 and support for config 3; the
                            // empty branch keeps it and every other case removes it.
                            if (SharedPreferencesUtil.getInstance().getUserSex() == 0
                                    && SdkManager.getInstance().isSupportConfig(3, mac)) {
                            } else {
                                iterator.remove();
                            }
                            break;
                        case 8:
                            if (!SdkManager.getInstance().isSupportConfig(16, mac)) {
                                iterator.remove();
                            }
                            break;
                        case 9:
                            if (!SdkManager.getInstance().isSupportConfig(19, mac)) {
                                iterator.remove();
                            }
                            break;
                    }
                }
            }
            // Visible and hidden cards are split while keeping the query's Sort order inside each
            // group.
            for (MainCardEntity mainCardEntity : list) {
                if (mainCardEntity.getIsGoneCard()) {
                    noMainCardEntityList.add(mainCardEntity);
                } else {
                    mainCardEntityList.add(mainCardEntity);
                }
            }
            List<MainCardEntity> finalMainCardEntityList = new ArrayList<>(mainCardEntityList);
            // Separator row with id -1 and the hidden-card title; updateSortMainCard finds it by
            // this id. Example: visible A and B with hidden C give [A, B, separator, C].
            finalMainCardEntityList.add(new MainCardEntity(-1L, 0, 0L, 0, StringUtils.getString(R.string.public_hidden_card), "", false, false));
            finalMainCardEntityList.addAll(noMainCardEntityList);
            mView.renderCardList(finalMainCardEntityList);
        }

        /**
         * 更新卡片排序
         *
         * @param mainCardEntityList
         */
        public void updateSortMainCard(List<MainCardEntity> mainCardEntityList) {
            boolean isHidden = false;
            for (int i = 0; i < mainCardEntityList.size(); i++) {
                // Once the separator is reached, it and every later row are flagged hidden.
                // Example: [A, separator, C] saves A with sort 1 visible, the separator with 2
                // hidden and C with 3 hidden.
                if (mainCardEntityList.get(i).getId() == -1) {
                    isHidden = true;
                }
                // Sort is the 1-based list position, which getSortMainCard reads back in ascending
                // order.
                mainCardEntityList.get(i).setSort(i + 1);
                mainCardEntityList.get(i).setIsGoneCard(isHidden);
            }
            // Records that the user customised the order; resetSortMainCard sets it back to false.
            SharedPreferencesUtil.getInstance().setEditCardSort(true);
            // Saves all rows in one transaction, then posts RefreshEvent code 8 so listeners
            // reload.
            DbManager.getDaoSession().getMainCardEntityDao().updateInTx(mainCardEntityList);
            EventBus.getDefault().post(new RefreshEvent(8, true));
        }

        /**
         * 重置卡片排序
         */
        public void resetSortMainCard() {
            MainCardEntityDao mainCardEntityDao = DbManager.getDaoSession().getMainCardEntityDao();
            // Reads every card, including the ones getSortMainCard excludes, ordered by Id.
            List<MainCardEntity> list = mainCardEntityDao.queryBuilder()
                    .orderAsc(MainCardEntityDao.Properties.Id)
                    .list();
            // Sort becomes the 1-based position in Id order and every card is visible again; ids
            // 1, 2, 3 get Sort 1, 2, 3.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSort(i + 1);
                list.get(i).setIsGoneCard(false);
            }
            mainCardEntityDao.updateInTx(list);
            SharedPreferencesUtil.getInstance().setEditCardSort(false);
        }
    }
}
