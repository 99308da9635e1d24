/*
 * Starts the shake listener that CShakeView.getShakeListener returns for the held view.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CShakeView;

public class ShakeViewHolder
{

    public final CShakeView shakeView;

    public void startShaking()
    {
        CShakeView.getShakeListener(shakeView).start();
    }

    public ShakeViewHolder(final CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }
}
