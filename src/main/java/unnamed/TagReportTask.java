/*
 * On run, makes one report call on the host's reporter, passing the host's resolved value and the
 * command's tag name, tag list and tag position.
 */
package unnamed;

public final class TagReportTask implements Runnable {

	public TagReportTask(ReportHost reportHost, ListTagCommand listTagCommand) {
		this.owner = reportHost;
		this.command = listTagCommand;
	}

	@Override
	public final void run() {
		ReportHost reportHost = this.owner;
		reportHost.reporter.report(
				ReportHost.resolveHost(reportHost),
				command.getTagName(),
				command.getTagsList(),
				command.getTagPosition());
	}

	public final ListTagCommand command;
	public final ReportHost owner;
}
