/*
 * Gives each service its client, a list of list-change listeners created on first use, and lookups
 * of list items by ID. observeListener adds a listener once or removes it, and the notify methods
 * pass each change to every registered listener. notifyUpdateHead finds an item by ID, sets its
 * avatar and reports it as item change type 2.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.listener.IMListener;
import com.evvonex.imsdk.listener.ListChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Instructions： 基础服务对象
 */
public class BaseService {

	protected List<ListChangeListener> listeners;
	protected SDKClient client;

	protected BaseService(SDKClient client) {
		this.client = client;
	}

	// 列表变化观察者 注册/移除
	public void observeListener(ListChangeListener listener, boolean isAdd) {
		// The list is created only when the first listener is registered, so the notify methods
		// and removeAllListener check for null.
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		observeListener(isAdd, listener, listeners);
	}

	protected <E extends IMListener> void observeListener(boolean isAdd, E listener, List<E> currentList) {
		if (listener == null) {
			return;
		} else if (currentList == null) {
			currentList = new ArrayList<>();
		}
		if (isAdd) {
			// The contains check keeps duplicates out, so a listener registered twice is still
			// called once per change.
			if (!currentList.contains(listener)) {
				currentList.add(listener);
			}
		} else {
			currentList.remove(listener);
		}
	}

	// 移除所有监听器
	public void removeAllListener() {
		if (listeners != null) {
			listeners.clear();
		}
	}

	// 查找列表项索引
	protected <E extends ItemModel> int findItemIndex(List<E> list, long key) {
		if (list != null && list.size() > 0) {
			// Any exception thrown during the scan is swallowed, and the method returns -1 as if
			// no item matched.
			try {
				int size = list.size();
				for (int i = 0; i < size; i++) {
					E model = list.get(i);
					if (model != null && model.getID() == key) {
						return i;
					}
				}
			} catch (Exception ex) {
			}
		}
		return -1;
	}

	// 查找列表项
	protected <E extends ItemModel> E findItem(List<E> list, long key) {
		if (list != null && list.size() > 0) {
			int size = list.size();
			try {
				for (int i = 0; i < size; i++) {
					E item = list.get(i);
					if (item != null && item.getID() == key) {
						return list.get(i);
					}
				}
			} catch (Exception ex) {
			}
		}
		return null;
	}

	// 数据变化通知
	protected void notifyListener() {
		if (listeners != null && !listeners.isEmpty()) {
			for (ListChangeListener listener : listeners) {
				listener.notifyDataChange();
			}
		}
	}

	// 通知列表项变化
	protected <E extends ItemModel> void notifyItemListener(int type, E model) {
		if (listeners != null && !listeners.isEmpty()) {
			for (ListChangeListener listener : listeners) {
				listener.notifyItemChange(type, model);
			}
		}
	}

	// 更新列表项头像并通知变化
	protected <E extends ItemModel> void notifyUpdateHead(long key, String avatar, List<E> lists) {
		if (lists == null || lists.isEmpty()) {
			return;
		}
		int idx = findItemIndex(lists, key);
		// A found index is checked against the size again before it is used to read the item.
		if (idx < 0 || lists.size() <= idx) {
			return;
		}
		E item = lists.get(idx);
		item.setAvatar(avatar);
		notifyItemListener(2, lists.get(idx));
	}

	protected boolean isMainClient() {
		// True only when a client is set and its ID equals the default client's ID.
		return (client != null && client.getClientID() == ClientManager.getDefault().getClientID());
	}
}
