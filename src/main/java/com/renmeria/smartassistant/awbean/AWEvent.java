/*
 * Groups small message types, each nested class being one kind of message. The empty classes carry
 * no data, so only their type tells them apart.
 */
package com.renmeria.smartassistant.awbean;

public class AWEvent {
    public static class Login{
        public boolean isLogined;
        public Login(boolean isLogined)
        {
            this.isLogined=isLogined;
        }
    }

    public static class UpdateData{
    }

    public static class UpdateArea{
    }

    public static class UpdateScene{
    }

    public static class WebSocketMsg{
        public String msg;
        public WebSocketMsg(String msg)
        {
            this.msg=msg;
        }
    }

    public static class WebSocketStatus{
        /**
         * An integer status code whose meaning is not defined here.
         */
        public int status;
        public WebSocketStatus(int status)
        {
            this.status=status;
        }
    }


    public static class BindDevToServer{
    }
}
