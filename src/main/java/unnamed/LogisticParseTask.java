/*
 * Runs on the logistics view's handler and turns a LogisticResult into list content. For each item
 * it parses the time and compares its calendar day with the previous one, using the year, month
 * and day fields stored on the view, so that only the first item of each day gets a date label. A
 * label is replaced with the today or yesterday string where that applies. The items then go to
 * the adapter, and if there are any, the elapsed days and hours since the last item are shown. A
 * failed status posts LogisticErrorTask instead.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseTask implements Runnable {

	LogisticParseTask(LogisticLoadTask logisticloadtask,
			LogisticResult logisticresult) {
		parent = logisticloadtask;
		result = logisticresult;
	}

	@Override
	public final void run() {
		if (result.status.success) {
			for (int i = 0; i < result.data.items.size(); i++) {
				try {
					LogisticItem logisticitem = (LogisticItem) result.data.items
							.get(i);
					Date date = WeShopLogisticView.getDateFormat(parent.listener.view)
							.parse(logisticitem.time);
					// The first item always gets a date label and seeds the stored year, month and
					// day that later items are compared against.
					if (i == 0) {
						WeShopLogisticView.setLastYear(parent.listener.view,
								date.getYear());
						WeShopLogisticView.setLastMonth(parent.listener.view,
								date.getMonth());
						WeShopLogisticView.setLastDay(parent.listener.view,
								date.getDate());
						// The label is the text between the first hyphen and the first space, so a
						// time in the form "yyyy-MM-dd HH:mm:ss" gives "MM-dd".
						logisticitem.dateLabel = logisticitem.time.substring(logisticitem.time
								.indexOf("-") + 1, logisticitem.time
								.indexOf(" "));
					} else {
						// only the first entry of each day keeps a date label
						if (WeShopLogisticView.getLastYear(parent.listener.view) == date
								.getYear()
								&& WeShopLogisticView.getLastMonth(parent.listener.view) == date
										.getMonth()
								&& WeShopLogisticView.getLastDay(parent.listener.view) == date
										.getDate())
							logisticitem.dateLabel = "";
						else {
							WeShopLogisticView.setLastYear(parent.listener.view,
									date.getYear());
							WeShopLogisticView.setLastMonth(parent.listener.view,
									date.getMonth());
							WeShopLogisticView.setLastDay(parent.listener.view,
									date.getDate());
							logisticitem.dateLabel = logisticitem.time.substring(logisticitem.time
									.indexOf("-") + 1, logisticitem.time
									.indexOf(" "));
						}
						// Only labelled items, which are the first of a new day, are compared with
						// the current date.
						if (!logisticitem.dateLabel.equals("")) {
							Date date1 = new Date();
							if (date.getYear() == date1.getYear()
									&& date.getMonth() == date1.getMonth()
									&& date.getDate() == date1.getDate())
								logisticitem.dateLabel = WeShopLogisticView
										.getActivity(parent.listener.view)
										.getString(
												R.string.logistic_today);
							// The item falls on yesterday when its date plus one day equals today;
							// this cannot be true when the today check above matched, so at most
							// one replacement applies.
							CalendarDate calendardate = new CalendarDate(date);
							calendardate.addDays(1);
							if (calendardate.getYear() == date1.getYear()
									&& calendardate.getMonth() == date1.getMonth()
									&& calendardate.getDay() == date1.getDate())
								logisticitem.dateLabel = WeShopLogisticView
										.getActivity(parent.listener.view)
										.getString(
												R.string.logistic_yesterday);
						}
					}
				} catch (ParseException parseexception) {
					// A time that cannot be parsed skips labelling for that item only, and the
					// loop goes on to the next one.
					parseexception.printStackTrace();
				}
			}

			// The adapter receives the same list object, so the labels set above are what the rows
			// display.
			WeShopLogisticView.getAdapter(parent.listener.view).setItems(
					result.data.items)
			;
			WeShopLogisticView.getAdapter(parent.listener.view).notifyDataSetChanged();

			try {
				if (result.data.items.size() > 0) {
					Date date2 = new Date();
					// After the list is shown, the stored year, month and day are set to today's
					// date.
					WeShopLogisticView.setLastYear(parent.listener.view,
							date2.getYear());
					WeShopLogisticView.setLastMonth(parent.listener.view,
							date2.getMonth());
					WeShopLogisticView.setLastDay(parent.listener.view, date2.getDate());
					LogisticItem logisticitem1 = (LogisticItem) result.data.items
							.get(result.data.items.size() - 1);
					Date date3 = WeShopLogisticView.getDateFormat(parent.listener.view)
							.parse(logisticitem1.time);
					long l = date2.getTime() - date3.getTime();
					// Whole days and the leftover hours since the last item: 93,600,000 ms is 26
					// hours, giving 1 day and 2 hours, and these numbers replace # and * in the
					// template.
					long l1 = l / 1000L / 24L / 60L / 60L;
					long l2 = l / 1000L / 60L / 60L - l1 * 24L;

					WeShopLogisticView
							.getElapsedTimeText(parent.listener.view)
							.setText(
									WeShopLogisticView
											.getActivity(parent.listener.view)
											.getString(
													R.string.logistic_elapsed)
											.replace("#",
													String.valueOf(l1))
											.replace("*",
													String.valueOf(l2)));
				}
			} catch (ParseException parseexception1) {
				parseexception1.printStackTrace();
			}
		} else {
			// A failed status is reported by posting LogisticErrorTask to the same handler rather
			// than showing the alert here.
			WeShopLogisticView.getHandler(parent.listener.view).post(new LogisticErrorTask(this));
		}
	}

	final LogisticLoadTask parent;
	final LogisticResult result;
}
