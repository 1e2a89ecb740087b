/*
 * Binding adapters that connect the refresh and load-more gestures of a SmartRefreshLayout to
 * commands, and end whichever of the two a finished page load belongs to.
 */
package com.jalnolio.library_common.binding.viewadapter.SmartRefreshLayout;

import com.jalnolio.library_common.binding.command.BindingCommand;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding adapters for pull-to-refresh lists.
 */
public class ViewAdapter {

    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout layout, final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        // A null command leaves that gesture's listener as it was.
        if (onRefreshCommand != null) {
            layout.setOnRefreshListener(refreshLayout -> onRefreshCommand.execute());
        }
        if (onLoadMoreCommand != null) {
            layout.setOnLoadMoreListener(refreshLayout -> onLoadMoreCommand.execute());
        }
    }

    /** The page just loaded, counted from 0: page 0 ends a refresh, any later one a load-more. */
    public static void finishAction(SmartRefreshLayout layout, int page) {
        if (page == 0) {
            layout.finishRefresh();
        } else {
            layout.finishLoadMore();
        }
    }

    /** The page just loaded, counted from 1: page 1 ends a refresh, any later one a load-more. */
    public static void finishAction2(SmartRefreshLayout layout, int page) {
        // Shifts the page to the 0-based count: page 1 becomes 0 and finishes the refresh, and
        // page 3 becomes 2 and finishes the load-more.
        finishAction(layout, page - 1);
    }
}
