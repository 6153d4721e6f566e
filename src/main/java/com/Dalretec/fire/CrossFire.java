/*
 * Hosts a Cocos2d-x Lua game and connects it to billing, analytics and a remote skin switch.
 * Native code calls dealConsumption with a purchase type. The type is kept in the static
 * m_iDealType, and a posted runnable starts billing with the matching upayName code. The billing
 * callback reports through getPayResultWithType, which logs a success event, calls native
 * returnConsumption and resets the type to NONE. openSdk posts a request whose skin number selects
 * one of four flag sets sent to native returnBaiYeBao.
 */
package com.Dalretec.fire;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.lylib.OBilling;
import com.mfplay.aksdk.HttpCallSkin;
import com.mfplay.aksdk.HttpHelpers;
import com.mfplay.aksdk.QDLIST;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CrossFire extends Cocos2dxActivity{
	
	/**
	 * When true, dealConsumption skips billing and reports success straight to native code.
	 */
	boolean isDeabugUMeng = false;
	
	private static final int NONE = 0;
	private final int QFALSE = 0;
	private final int QTRUE = 1;
	private final int QCHANEL = -1;
	
	private String channelName = "migu01";
	
	Handler skinHandler = new Handler();
	/**
	 * Posted by openSdk. Maps skin numbers 0 to 3 onto four flag sets for native code; any other
	 * number sends nothing.
	 */
	Runnable skinRequest = new Runnable() 
	{
       public void run() 
       {  
			HttpHelpers.call("huoxian", QDLIST.W4399, new HttpCallSkin(){
				
				@Override
				public void GetSkin(int skin)
				{
				  Log.e("qqqqqqqqqqqqqqqqq", String.valueOf(skin));
					 if(skin == 0)
					 {
					     //原皮肤
						 returnBaiYeBao(false, false, false, false);
						 
					 }else if(skin == 1)
					 {
						 //换皮肤一
						 returnBaiYeBao(false, true, false, true);

					 }else if(skin == 2)
					 {
						 //换皮肤二
						 returnBaiYeBao(true, true, false, false);

					 }else if(skin == 3)
					 {
						 //换皮肤三
						 returnBaiYeBao(true, false, true, false);
					 }
				}
			});
			
			skinHandler.removeCallbacks(skinRequest);
       }  
	};
	
	private QDLIST ANZHI(String channelName)
	{
		return QDLIST.valueOf(channelName);
	}
	
	public void openSdk()
	{
        skinHandler.post(skinRequest);
	}
	
	/**
	 * Set in onCreate before super.onCreate, so callbacks and native callers can reach the
	 * activity; null until then.
	 */
	public static CrossFire instance = null;
	
	/**
	 * Purchase type in progress, shared by getParams_2, the billing callback and
	 * getPayResultWithType; NONE means no purchase.
	 */
	public static int m_iDealType = NONE;
	
	public static Object rtnActivity()
	{
		return CrossFire.instance;
	}
	
	/**
	 * Analytics event suffixes indexed by deal type; type 2 yields buyLiBao_HuoQiLin or
	 * cancelLiBao_HuoQiLin. Both tables have 12 entries, so valid types are 0 to 11.
	 */
	public static String[] tmpUmengId ={
		"",                //0		不需要
		"FanPai",			//1		善大礼包
		"LiBao_HuoQiLin",              //2		火麒麟
		"LiBao_M4A1",        //3		M4A1
		"LiBao_JiaTeLin",   //4		加特林
		"LiBao_DaoJu",        //5       弹匣3 + 弹匣5 + 护甲  	
		"Shop4",			//6      弹匣3+5  5元
		"Shop6",			//7      弹匣3+5  8元
		"Shop8",			//8      弹匣3+5  10元
		"Shop10",			//9    护甲   10元
		"Shop10",			//10    主动复活   10元
		"Shop6"		    //11    被动复活   6元
		};
	
	/**
	 * Billing codes indexed by the same deal type; several types share a code, such as types 1, 9
	 * and 10.
	 */
	public static String[] upayName = 
		{
		"",                //0		不需要
		"004",			//1		善大礼包
		"006",              //2		火麒麟
		"007",        //3		M4A1
		"005",   //4		加特林
		"008",        //5       弹匣3 + 弹匣5 + 护甲  	
		"001",			//6      弹匣3+5  5元
		"002",			//7      弹匣3+5  8元
		"003",			//8      弹匣3+5  10元
		"004",			//9    护甲   10元
		"004",			//10    主动复活   10元
		"002"		    //11    被动复活   6元
		};
	
    public static native void sendToServer(String sourcePic);
    
    public static native void returnBaiYeBao(boolean first ,boolean second, boolean third,boolean fourth);
    
    public static native void returnConsumption(int dealType ,boolean succ);
	
    /**
     * Loads the Lua engine library at class initialisation, before any native method here can run.
     */
    static
    {
        System.loadLibrary("cocos2dlua");
    }
    
    public void activeUser()
    {
    	
    }

	//-----------------------------------------
	
	protected void onCreate(Bundle savedInstanceState) 
	{
	    instance = this;
		super.onCreate(savedInstanceState);
		//友盟统计
		UMGameAgent.init(this);
		//支付函数
        GameInterface.initializeApp(this); 
		//江西修复车位支付
		OBilling.init(this);
	}	
	
	public void onResume() { 
	    super.onResume();
	    UMGameAgent.onResume(this);
	}
	
	public void onPause() {
	    super.onPause();
	    UMGameAgent.onPause(this);
	}
	
	protected void onDestroy()
	{
		super.onDestroy();

	}
	/**
	 * Supplies the Lua GL view that the Cocos2d-x base activity renders into.
	 */
	public Cocos2dxGLSurfaceView onCreateGLSurfaceView() 
	{
	    return new LuaGLSurfaceView(this);
	}
	 
	
	/**
	 * A type outside 0 to 11 throws ArrayIndexOutOfBoundsException.
	 */
	public String getParams_2()
	{
		return upayName[m_iDealType];
	}
	
	public void sendPayStart(final String destGoods)//开始支付
	{
		  // Turns the SDK result into QTRUE or QFALSE for getPayResultWithType, then toasts the
		  // outcome.
		  GameInterface.IPayCallback callback = new GameInterface.IPayCallback() 
		  {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) 
			{
				String result = null;
				switch (resultCode) 
				{
				case 1:
					// Code 1 counts as success unless the extra object reads 10, which is handled
					// as a timeout failure.
					if ("10".equals(obj.toString()))//计费通道超时，请求发送失败
					{
			            result = "短信计费超时";
			            getPayResultWithType(QFALSE);
					}else
					{
						result = "购买道具：[" + billingIndex + "] 成功！";
						getPayResultWithType(QTRUE);
					}

					break;
				case 2:
		            result = "购买道具：[" + billingIndex + "] 失败！";
		            getPayResultWithType(QFALSE);

					break;
				// Any code other than 1 or 2 counts as a cancellation, which is still a failure
				// for the game.
				default:
		            result = "购买道具：[" + billingIndex + "] 取消！";
		            getPayResultWithType(QFALSE);

					break;
				}
				Toast.makeText(CrossFire.instance, result, Toast.LENGTH_SHORT).show();
			}
		  };
		  
		  OBilling.startBilling((Context) CrossFire.instance);
		  
		  GameInterface.doBilling(CrossFire.instance, true, true, destGoods, null, callback);
	}
	
    /**
     * Confirming the SDK exit prompt finishes the activity and ends the process.
     */
    private void quitGame() 
    {
        GameInterface.exit(this, new GameInterface.GameExitCallback() 
        {
            public void onConfirmExit() 
            {
                CrossFire.instance.finish();
                System.exit(0);
            }
            
            public void onCancelExit() 
            {
                Toast.makeText(CrossFire.instance, "取消退出", Toast.LENGTH_SHORT).show();
            }
        });
    }
    
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
    	// Back is consumed so it cannot close the game; other keys go to the base activity.
    	if(keyCode == KeyEvent.KEYCODE_BACK)       // 屏蔽返回键
    	{
    		return true;
    	} 
    	
		return super.onKeyDown(keyCode, event); 
	}	
	
	//用于发送计费点
	Handler handler = new Handler();
	/**
	 * Reads m_iDealType when it runs, not when it is posted.
	 */
	Runnable updateThread = new Runnable() 
    {
		public void run() 
		{
			sendPayStart(getParams_2());
			handler.removeCallbacks(updateThread);
		}
    };
	
	
	/*
	 * dealType: 计费点编号
	 */
	public void dealConsumption(int dealType)
	{
		// The type is stored first because both the debug path and the billing path read it from
		// the field.
		m_iDealType = dealType;
		
		if(isDeabugUMeng == true)
		{
			Log.e("alex","来过");
			returnConsumption(m_iDealType,true);
		}else
		{
			handler.post(updateThread);
		}
	}
	
	public void sendPayMode(int destPayMode1, int destPayMode2, int destPayMode3)
	{}
	
	/**
	 * Stage events go to analytics with the index as text; stage 3 becomes "3".
	 */
	public void successStage(int destStageIndex)
	{
		UMGameAgent.finishLevel(String.valueOf(destStageIndex));
	}
	
	public void beginStage(int destStageIndex)
	{
		UMGameAgent.startLevel(String.valueOf(destStageIndex));
	}
	
	public void cancelStage(int destStageIndex)
	{
		UMGameAgent.failLevel(String.valueOf(destStageIndex));
	}
		
	public void exitGame()
	{
		// Ends the process directly, with no exit prompt.
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	public void getPayResultWithType(int destResult)
	{
	    boolean jiage = false;
		// Only QTRUE logs a buy event and reports success. After the reset, getParams_2 returns
		// the empty code until the next dealConsumption.
		if(destResult == QTRUE)
		{
			jiage = true;
			
			//计费点用（充值过）
			UMGameAgent.onEvent(instance, "buy"+tmpUmengId[m_iDealType]);
		}
		
		// 回到Cocos
		returnConsumption(m_iDealType,jiage);
		
		// 初始化
		m_iDealType = NONE;
	}
	
	public void cancelBuy(int destType)
	{
		//计费点用（充值没过）
		UMGameAgent.onEvent(instance, "cancel"+tmpUmengId[destType]);
	}
}
