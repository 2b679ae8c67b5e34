/*
 * Runs forever on its own thread, posting codes 0, 1 and 2 to the tag's animationHandler with
 * 1000, 500 and 1200 ms pauses, a 2.7 s cycle.
 */
package com.belvotix.ui;

class AnimateTagTask
  implements Runnable
{
  final TagView tagView;

  AnimateTagTask(TagView paramTagView)
  {
	  tagView = paramTagView;
  }

  public void run()
  {
    while (true)
      try
      {
        tagView.animationHandler.sendEmptyMessage(0);
        Thread.sleep(1000L);
        tagView.animationHandler.sendEmptyMessage(1);
        Thread.sleep(500L);
        tagView.animationHandler.sendEmptyMessage(2);
        Thread.sleep(1200L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt during a sleep is printed and the loop goes on with the next cycle.
        localInterruptedException.printStackTrace();
      }
  }
}
